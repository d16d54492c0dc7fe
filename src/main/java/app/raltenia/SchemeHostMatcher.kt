package app.raltenia

import android.net.Uri
import app.staticpages.StaticPagesBase
import kotlin.text.Regex

/**
 * Checks whether a URI's host matches the domains configured for its scheme.
 */
class SchemeHostMatcher(
    webviewConfig: StaticPagesBase,
    domainsToRegexMapper: DomainRegexMapper
) {
    /**
     * One regex per scheme, built once at construction from the configured domain lists.
     */
    private val regexByScheme = webviewConfig.pageLanguages.mapValues { (_, domains) ->
        domainsToRegexMapper.mapToRegex(domains)
    }

    private fun matchesHost(uri: Uri, externalHostsRegex: Regex): Boolean {
        // A URI without a host is never trusted.
        val host = uri.host ?: return false
        return externalHostsRegex.matches(host)
    }

    /**
     * Returns true if the URI's host matches the domains configured for its scheme.
     *
     * @param uri URI to check.
     * @return True if the host matches.
     */
    fun isTrustedUri(uri: Uri): Boolean {
        // A null scheme or a scheme with no configured domains is not trusted. The scheme lookup
        // is an exact, case-sensitive map key.
        val externalHostsRegex = regexByScheme[uri.scheme] ?: return false
        return matchesHost(uri, externalHostsRegex)
    }
}

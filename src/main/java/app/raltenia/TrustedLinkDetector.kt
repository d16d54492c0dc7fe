package app.raltenia

import android.net.Uri
import app.ext.isHttps
import app.staticpages.StaticPagesBase

/**
 * Detector that determines whether URLs are from trusted hosts.
 */
class TrustedLinkDetector(
    webviewConfig: StaticPagesBase,
    domainsToRegexMapper: DomainRegexMapper,
) {
    /**
     * Built once at construction, so later reads of trustedDomains are not reflected.
     */
    private val hostRegex = domainsToRegexMapper.mapToRegex(webviewConfig.sharingHosts)

    /**
     * Returns true if the URI uses HTTPS and its host matches a trusted domain.
     *
     * @param uri URI to check.
     * @return True if URI matches a trusted host.
     */
    fun matchesTrustedHost(uri: Uri?): Boolean {
        // Non-HTTPS URIs are rejected before any host matching.
        if (!uri.isHttps()) return false
        // A null URI or a missing host yields false.
        return uri?.host?.let(hostRegex::matches) ?: false
    }

    /**
     * Returns true if the URL host matches a trusted domain.
     *
     * @param url URL to check.
     * @return True if the host is trusted.
     */
    fun isTrustedUrl(url: String): Boolean {
        // Any exception from parsing or matching is treated as untrusted.
        try {
            return matchesTrustedHost(Uri.parse(url))
        } catch (e: Exception) {
            return false
        }
    }
}

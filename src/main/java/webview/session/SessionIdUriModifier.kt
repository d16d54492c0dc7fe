/*
 * Implements the URI modifier contract in two independent paths. canDecorate admits hierarchical
 * URIs on the configured domain that have a non-blank stored session id, no session_id parameter
 * yet and are not trusted links, and appendSessionId then adds that id. decorate adds the _ga
 * cookie and then the configured analytics cookie, each only when the feature flag is on, the URI
 * is hierarchical and not a trusted link, it lacks that parameter and the host has a non-blank
 * cookie of that name.
 */
package webview.session

import android.net.Uri
import app.config2.FeatureFlags2
import app.ext.matchesDomain
import app.model.CookieReader
import app.staticpages.StaticPagesBase
import app.tracking5.SyncedString
import app.raltenia.TrustedLinkChecker
import org.apache.commons.lang3.StringUtils

/**
 * Adds the session id and selected cookie values to a URI as query parameters.
 */
class SessionIdUriModifier(
    private val webviewConfig: StaticPagesBase,
    private val sessionIdStore: SyncedString,
    private val paymentEntryLinkDetector: TrustedLinkChecker,
    private var cookieGetter: CookieReader,
    private val featureConfig: FeatureFlags2,
) : UriModifier {
    override fun appendSessionId(uri: Uri): Uri {
        // No blank check happens here; the blank check is in canDecorate, which the chain calls
        // before this.
        val sessionId = sessionIdStore.value
        return uri.buildUpon()
            .appendQueryParameter("session_id", sessionId)
            .build()
    }

    override fun decorate(uri: Uri): Uri =
        uri.appendGaParam().appendDefaultParam()

    override fun canDecorate(uri: Uri): Boolean {
        return uri.matchesDomain(webviewConfig.domain) &&
                !StringUtils.isBlank(sessionIdStore.value) &&
                uri.isHierarchical &&
                uri.getQueryParameter("session_id") == null &&
                !paymentEntryLinkDetector.isTrustedLink(uri)
    }

    private fun Uri.appendDefaultParam(): Uri =
        appendCookieParam(webviewConfig.analyticsCookieName)

    private fun Uri.appendGaParam(): Uri =
        appendCookieParam("_ga")

    /**
     * Every step yields null and so falls back to the unchanged URI when the guard fails, the URI
     * has no host or the host has no non-blank cookie of that name.
     */
    private fun Uri.appendCookieParam(param: String): Uri =
        takeIf { shouldAppendCookie(param) }
            ?.let { uri -> uri.host?.let { host -> uri to host } }
            ?.let { (originalUri, host) -> findCookieValue(host, param)?.let { cookieValue -> originalUri to cookieValue } }
            ?.let { (originalUri, cookieValue) -> originalUri.appendQueryParam(param, cookieValue) }
            ?: this

    private fun Uri.appendQueryParam(param: String, value: String): Uri =
        buildUpon().appendQueryParameter(param, value).build()

    private fun Uri.shouldAppendCookie(param: String): Boolean =
        featureConfig.appendCookieParamsEnabled && isHierarchical && getQueryParameter(param) == null && !paymentEntryLinkDetector.isTrustedLink(this)

    private fun findCookieValue(host: String, name: String): String? =
        cookieGetter.parseCookies(host)[name]?.takeIf { !StringUtils.isBlank(it) }
}

/*
 * Adds a consentmgr parameter, taken from cookieValueCreator.url, to urls that contain the web
 * view home path. All other urls are returned unchanged.
 */
package boardingpass.ui

import app.staticpages.StaticPagesBase
import app.webviewconfig.UrlSource
import urls.withSoloContinue
import urls.containsDelimiter

class ConsentUrlModifier(
    private val cookieValueCreator: UrlSource,
    private val webViewConfig: StaticPagesBase
) {

    companion object {
        private const val PARAM_CONSENTMGR = "consentmgr"
    }

    private fun appendConsentParam(url: String, delimiter: String): String =
            "$url$delimiter$PARAM_CONSENTMGR=${cookieValueCreator.url}"

    private fun isSoloContinueUrl(url: String) =
            url.contains(".solo_continue")

    // Only urls pointing at the web view get the consent parameter.
    private fun isWebViewUrl(url: String) =
            url.contains(webViewConfig.homePath)

    /**
     * A web view url lacking .solo_continue first passes through withSoloContinue. The consent
     * parameter is then joined with & when a ? delimiter is already present, and with ? otherwise.
     * For example, a page?a=1 url already containing .solo_continue ends in page?a=1&consentmgr=
     * followed by the value.
     */
    fun addConsentToUrl(url: String): String {
        if (!isWebViewUrl(url)) return url

        var currentUrl = url
        if (!isSoloContinueUrl(currentUrl)) {
            currentUrl = withSoloContinue(currentUrl)
        }

        val hasQuery = currentUrl.containsDelimiter("?")
        return when (hasQuery) {
            true -> appendConsentParam(currentUrl, "&")
            false -> appendConsentParam(currentUrl, "?")
        }
    }
}

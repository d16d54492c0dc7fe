package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.booking.AppConfig
import app.staticpages.StaticPagesBase
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

class TwintLinkHandler(
    private val webViewConfig: StaticPagesBase
) {
    fun open(webView: WebView, uri: Uri) {
        val uriString = uri.toString()
        // check throws IllegalStateException and require throws IllegalArgumentException, so
        // isTwintEnabled and isTwintLink are preconditions of open.
        check(isTwintEnabled()) { "Twint links handling is not allowed for: ${AppConfig.airline}" }
        require(isTwintLink(uriString)) { "Provided URL is not a twint link. URL: $uriString" }

        if (uriString.startsWith("intent://")) {
            val intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector keeps the parsed intent from targeting a
                // component or selector named inside the link.
                component = null
                selector = null
            }
            try {
                webView.context.startActivity(intent)
            } catch (e: Exception) {
                // When no activity starts, the intent's fallback URL is used only if its scheme is
                // http or https; otherwise a fixed store search page opens.
                val uri = intent.getStringExtra("browser_fallback_url")?.takeIf { Uri.parse(it).scheme in setOf("http", "https") }
                    ?: "https://play.google.com/store/search?q=twint&c=apps"
                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                webView.context.startActivity(fallbackIntent)
            }
        } else {
            webView.loadUrl(uriString)
        }
    }

    fun injectTwintHook(webView: WebView, currentUrl: String) {
        if (isTwintLink(currentUrl) && isTwintEnabled()) {
            webView.loadUrl("javascript:window.twintHookActivated=true;")
            webView.loadUrl("javascript:window.refreshUI()")
        }
    }

    /**
     * Unknown flavors throw UnsupportedFlavorException instead of returning false.
     */
    fun isTwintEnabled(): Boolean = when (val flavor = AppConfig.airline) {
        "lh" -> false
        "lx" -> true
        "az" -> false
        "os" -> false
        "sn" -> false
        else -> throw UnsupportedFlavorException(flavor)
    }

    fun isTwintLink(uri: String): Boolean = uri.isTwintBaseUri() || uri.isTwintIntentUri()

    private fun String.isTwintIntentUri() =
        startsWith("intent://") && contains("scheme=twint") && contains("ch.twint.action")

    private fun String.isTwintBaseUri() = contains(webViewConfig.defaultRedirect)

    companion object
}

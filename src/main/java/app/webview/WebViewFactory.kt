/*
 * Creates one AppWebView per call. It attaches the given clients, runs configureWebView with the
 * listener, rewrites the user agent, and then allows third-party cookies for that view.
 */
package app.webview

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.widget.AppWebView
import dagger.Lazy

class WebViewFactory(
    private val userAgentCreator: UserAgentBuilder,
    private val cookieManager: Lazy<CookieManager>,
) {
    fun createWebView(webViewClient: WebViewClient, webChromeClient: WebChromeClient, context: Context, listener: WebViewCallbacks): WebView {
        val androidWebView = AppWebView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setWebViewClient(webViewClient)
            setWebChromeClient(webChromeClient)
            configureWebView(listener)

            // The current agent string is passed in, so UserAgentBuilder builds from the agent
            // already set on this view.
            settings.userAgentString = userAgentCreator.buildUserAgent(settings.userAgentString)
        }
        // Lazy puts off getting CookieManager until the first view is created. The third-party
        // cookie setting applies to one view, so it must be set on each new view.
        cookieManager.get().setAcceptThirdPartyCookies(androidWebView, true)
        return androidWebView
    }
}

/*
 * Builds the hidden WebView a boarding pass page is loaded into before it is shown. The view fills
 * the parent's width, wraps its content height, has no vertical scroll bar and uses the given
 * client. Its cache mode depends on the config description.
 */
package boardingpass.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.config2.ConfigSnapshot
import app.webview.configureWebView
import app.widget.AppWebView

/**
 * Convenience factory for creating contentWebView surfaces that are expected to open boardingpasses
 */
class BoardingPassWebViewFactory(private val generalConfig: ConfigSnapshot) {

    fun createWebView(context: Context, client: WebViewClient) = AppWebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isVerticalScrollBarEnabled = false
        setWebViewClient(client)
        configureWebView()
        // Stays invisible while the page loads off-screen; whoever receives it later must make it
        // visible.
        visibility = View.INVISIBLE
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Only this exact description value turns caching off; any other value serves cached
        // content before using the network.
        if(generalConfig.description == "lx") {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        } else {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }
}

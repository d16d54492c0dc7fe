package app.webview

import app.component.BaseComponent
import app.webconfig.WebViewConfig

/**
 * Exposes the WebView configuration to whatever depends on this component.
 */
interface WebViewComponent : BaseComponent {

    fun getWebViewConfig(): WebViewConfig
}

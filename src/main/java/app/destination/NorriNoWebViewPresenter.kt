/*
 * Delegates WebViewBridge to a default web view presenter and ties it to NorriNoWebViewController,
 * which attaches on initialization and detaches on destroy.
 */
package app.destination

import app.ui.component.PluginHost
import app.webview.WebViewBridge
import app.webview.WebViewPresenter

class NorriNoWebViewPresenter(
    private val defaultWebViewClientUiComponent: WebViewPresenter,
    val uiController: NorriNoWebViewController,
) : PluginHost<NorriNoWebViewHost>(),
    WebViewBridge by defaultWebViewClientUiComponent {

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * The JS interface is removed before the default presenter is torn down.
     */
    override fun onDestroy() {
        uiController.detach()
        defaultWebViewClientUiComponent.onDestroy()
        super.onDestroy()
    }

    val defaultClientUiComponent: WebViewPresenter
        get() = defaultWebViewClientUiComponent

    override fun setHost(host: NorriNoWebViewHost) {
        super.setHost(host)
        // The controller is passed as the listener, so default web view callbacks reach
        // NorriNoWebViewController.
        defaultWebViewClientUiComponent.attachHostWithListener(host, uiController)
    }

    fun sendMessage(message: String?) {
        defaultWebViewClientUiComponent.uiController.onError(message)
    }
}

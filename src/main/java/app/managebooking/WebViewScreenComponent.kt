package app.managebooking

import app.ui.bridge.JsBridge
import app.ui.component.PluginHost
import app.webview.WebViewBridge
import app.webview.WebViewPresenter

/**
 * The manage-booking screen's web view: the shared web view presenter attached to the screen, whose
 * web view takes the booking pages' messages on its `groupapp` bridge ([ManageBookingWebBridge]);
 * the bridge tells the screen ([uiController]) of them.
 */
class WebViewScreenComponent internal constructor(
    private val webViewClientUiComponent: WebViewPresenter,
    private val manageBookingWebBridge: ManageBookingWebBridge,
) : PluginHost<WebViewHost>(), WebViewBridge by webViewClientUiComponent {

    val uiController: WebViewHost
        get() = host

    /** The presenter is attached first: the bridge is added to its web view. */
    fun attach(host: WebViewHost) {
        webViewClientUiComponent.attachHost(host)
        setHost(host)
    }

    override fun onInitialized() {
        manageBookingWebBridge.attachUiComponent(this)
    }

    override fun onDestroy() = webViewClientUiComponent.onDestroy()

    fun showErrorMessage(message: String) = webViewClientUiComponent.forwardError(message)

    fun injectJavaScript(script: String, callback: (String) -> Unit) = evaluateJavascript(script, callback)

    fun addWebMessageBridge(webMessageBridge: JsBridge, interfaceName: String) =
        addJavascriptInterface2(webMessageBridge, interfaceName)

    fun removeJavascriptInterface(interfaceName: String) = removeJavascriptInterface2(interfaceName)

    fun clearWebView() = webViewClientUiComponent.clearHistory()

    fun hideLoadingOverlay(onHidden: () -> Unit) {
        webViewClientUiComponent.setLoadingOverlayVisible(false)
        onHidden()
    }

    fun resume() = webViewClientUiComponent.setLoadingOverlayVisible(false)
}

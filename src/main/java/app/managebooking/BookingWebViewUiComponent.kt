/*
 * Web view component for the booking flow that passes WebView operations to
 * DefaultWebViewClientUiComponent and error display to BookingWebViewUiController. onInitialized
 * attaches the controller, setHost wires the default component to the host and controller and
 * attaches the info overlay, and onViewCreated then initialises the web view. Errors make a round
 * trip: showError goes to the controller, which calls back showErrorOverlay. The overlay's retry
 * button then returns control to the controller.
 */
package app.managebooking

import android.net.Uri
import android.os.Bundle
import app.webviewconfig.HttpRequest
import app.ui.component.PluginHost
import app.ui.controller.UiController
import app.ui.overlay.OverlayInfoUiComponent
import app.webview.DefaultWebViewClientUiComponent
import app.webview.DefaultWebViewClientUiController
import app.webview.WebViewUiComponent
import app.webview.error.ErrorUiModel
import app.webview.error.WebViewErrorTracker
import app.webview.error.WebViewErrorUiController
import com.ixlelia.lhgroupapp.webview.message.WebMessageHandler
import com.ixlelia.lhgroupapp.webview.message.paymenthub.PaymentHubWebMessageHandler

class BookingWebViewUiComponent(
    val defaultWebViewClientUiComponent: DefaultWebViewClientUiComponent,
    val uiController: BookingWebViewUiController,
    private val overlayInfoUiComponent: OverlayInfoUiComponent
) : PluginHost<BookingWebViewHost>(), WebViewUiComponent {

    override fun removeJavascriptInterface(interfaceName: String) {
        defaultWebViewClientUiComponent.removeJavascriptInterface(interfaceName)
    }

    override fun reload() {
        defaultWebViewClientUiComponent.reload()
    }

    override fun addJavascriptInterface(bridge: Any, interfaceName: String) {
        defaultWebViewClientUiComponent.addJavascriptInterface(bridge, interfaceName)
    }

    override fun evaluateJavascript(it: String, callback: (String) -> Unit) {
        defaultWebViewClientUiComponent.evaluateJavascript(it, callback)
    }

    override fun setUrlHandler(handler: (Uri) -> Boolean) {
        defaultWebViewClientUiComponent.setUrlHandler(handler)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        defaultWebViewClientUiComponent.restoreState(savedInstanceState)
    }

    override fun goBack(): Boolean {
        return defaultWebViewClientUiComponent.goBack()
    }

    override fun stopLoading() {
        defaultWebViewClientUiComponent.stopLoading()
    }

    /**
     * Sent to the controller rather than drawn here; the controller calls showErrorOverlay on this
     * component.
     */
    override fun showError(errorUiModel: ErrorUiModel) {
        uiController.showError(errorUiModel)
    }

    override fun doOnPageFinished(action: () -> Unit) {
        defaultWebViewClientUiComponent.doOnPageFinished(action)
    }

    override fun postRequest(httpRequest: HttpRequest) {
        defaultWebViewClientUiComponent.postRequest(httpRequest)
    }

    override fun clearHistory() {
        defaultWebViewClientUiComponent.clearHistory()
    }

    override fun loadRequest(httpRequest: HttpRequest) {
        defaultWebViewClientUiComponent.loadRequest(httpRequest)
    }

    override fun onInitialized() {
        uiController.attach(this)
    }

    override fun setHost(host: BookingWebViewHost) {
        super.setHost(host)
        // Passing the controller lets WebView client callbacks from the default component reach
        // BookingWebViewUiController and its booking-specific handling.
        defaultWebViewClientUiComponent.bind(host, uiController)
        overlayInfoUiComponent.attach(host)
    }

    fun onError(message: String?) {
        uiController.onError(message)
    }

    override fun onViewCreated() {
        defaultWebViewClientUiComponent.initWebView()
    }

    fun showErrorOverlay(errorUiModel: ErrorUiModel) {
        // The retry button is bound to onOverlayRetryButtonClicked, which clears the view model
        // error and asks the host to load again.
        overlayInfoUiComponent.showError(
            errorUiModel.title,
            errorUiModel.message,
            uiController::onOverlayRetryButtonClicked
        )
    }

    override fun onDestroy() {
        // The message controller is released before the default component tears down the web view,
        // and the base cleanup runs last.
        uiController.release()
        defaultWebViewClientUiComponent.onDestroy()
        super.onDestroy()
    }

    companion object {
        // Bit flags of this component combined with those of the parts it uses.
        @JvmField
        val FLAGS: Int = PluginHost.FLAGS or OverlayInfoUiComponent.FLAGS or UiController.FLAGS or
            /**
             * OR-ing UiController.FLAGS a second time leaves the result unchanged.
             */
            UiController.FLAGS or WebViewErrorUiController.FLAGS or WebViewErrorTracker.FLAGS or
            PaymentHubWebMessageHandler.FLAGS or WebMessageHandler.FLAGS or
            DefaultWebViewClientUiController.FLAGS or DefaultWebViewClientUiComponent.FLAGS
    }
}

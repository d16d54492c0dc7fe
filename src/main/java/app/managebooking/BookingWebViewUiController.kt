/*
 * Handles WebView client callbacks for the booking web view, mostly by delegating to
 * DefaultWebViewClientUiController. It adds booking steps on top: page start and finish are also
 * reported to the host, URL loads go to the host, and the error overlay's retry resets the error
 * and reloads. attach wires the message controller and the default controller before the base
 * attach. Methods that read uiComponent rely on that attach having run.
 */
package app.managebooking

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.controller.UiController
import app.webview.DefaultWebViewClientUiController
import app.webview.WebViewClientUiController
import app.webview.error.ErrorUiModel
import app.webview.error.WebViewErrorTracker
import app.webview.error.WebViewErrorUiController
import com.ixlelia.lhgroupapp.webview.message.WebMessageHandler
import com.ixlelia.lhgroupapp.webview.message.paymenthub.PaymentHubWebMessageHandler

class BookingWebViewUiController(
    private val defaultWebViewClientUiController: DefaultWebViewClientUiController,
    private val refXWebMessageUiController: RefXWebMessageUiController
) : UiController<BookingWebViewUiComponent>(), WebViewClientUiController {

    override fun onReceivedError(url: String?, code: Int, message: String) {
        defaultWebViewClientUiController.onReceivedError(url, code, message)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return defaultWebViewClientUiController.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun attach(uiComponent: BookingWebViewUiComponent) {
        // The message controller is bound to this booking component. The default controller gets
        // the inner default component, and the base attach runs last.
        refXWebMessageUiController.bind(uiComponent)
        defaultWebViewClientUiController.attach(uiComponent.defaultWebViewClientUiComponent)
        super.attach(uiComponent)
    }

    fun release() {
        refXWebMessageUiController.release()
    }

    fun onOverlayRetryButtonClicked() {
        // Reads uiComponent, so this only works after attach.
        val host = uiComponent.host
        // The view model error is cleared before retryLoading, so the new load does not begin with
        // the old error state still set.
        host.webViewModel.resetError()
        host.retryLoading()
    }

    fun showError(errorUiModel: ErrorUiModel) {
        uiComponent.showErrorOverlay(errorUiModel)
    }

    override fun onUrlChanged(url: String) {
        defaultWebViewClientUiController.onUrlChanged(url)
    }

    override fun onPageStarted(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageStarted(view, url)
        // The default handling runs first, then the host gets only the URL.
        uiComponent.host.onPageStarted(url)
    }

    override fun onRenderProcessGone(crashedWebView: WebView?) {
        defaultWebViewClientUiController.onRenderProcessGone(crashedWebView)
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        return defaultWebViewClientUiController.shouldOverrideUrlLoading(url)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        defaultWebViewClientUiController.onPermissionRequest(request)
    }

    override fun onPageFinished(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageFinished(view, url)
        // Mirrors onPageStarted: default handling first, then the host is told the URL.
        uiComponent.host.onPageFinished(url)
    }

    override fun onError(message: String?) {
        defaultWebViewClientUiController.onError(message)
    }

    override fun onProgressChanged(newProgress: Int) {
        defaultWebViewClientUiController.onProgressChanged(newProgress)
    }

    override fun loadUrl(url: String?, headers: Map<String, String>?) {
        // Unlike the other callbacks, this skips the default controller and goes to the host.
        uiComponent.host.loadUrl(url, headers)
    }

    companion object {
        // Bit flags of this controller combined with those of the parts it uses.
        @JvmField
        val FLAGS: Int = UiController.FLAGS or WebViewErrorUiController.FLAGS or WebViewErrorTracker.FLAGS or
            PaymentHubWebMessageHandler.FLAGS or WebMessageHandler.FLAGS or
            DefaultWebViewClientUiController.FLAGS
    }
}

/*
 * Owns one WebView and connects it to a WebViewNavigator host and to WebViewEventHandler. The
 * WebView is created lazily on first access, with the shared clients and uiController. A host must
 * be set before most calls, because the progress bar, container, overlay and navigation state are
 * read from the host on each access. The expected order is attachHost to wire listeners, then
 * initialize to add the WebView to the container, then onDestroy to unhook the clients and destroy
 * the WebView.
 */
package app.webview

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import logging.ErrorLog
import app.locale2.lazyNone
import logging.Logger.logWeb
import app.overlay.OverlayInfoUiComponent
import app.ui.component.PluginHost
import app.ui.extensions.installInsetsListener
import app.ui.extensions.setVisibleOrGone
import app.webview2.WebViewErrorUiModel
import app.webviewconfig.HttpRequest
import webview.AppWebChromeClient
import webview.AppWebViewClient

class WebViewPresenter(
    private val context: Context,
    val uiController: WebViewEventHandler,
    private val webViewClient: AppWebViewClient,
    private val webViewChromeClient: AppWebChromeClient,
    private val webViewErrorUiModelFactory: ErrorDialogFactory,
    private val webViewCreator: WebViewFactory,
    private val overlayInfoUiComponent: OverlayInfoUiComponent,
    private val paymentUrlMatcher: PaymentUrlMatcher,
) : PluginHost<WebViewNavigator>(), WebViewBridge {

    private val progressBar: ProgressBar
        get() = host.webViewConfig.progressBar

    private val webViewContainer: FrameLayout
        get() = host.webViewConfig.appWebViewContainer

    /**
     * Created on first access, so even isUrlEmpty or detachWebView can trigger creation.
     */
    private val webView: WebView by lazyNone {
        webViewCreator.createWebView(webViewClient, webViewChromeClient, context, uiController)
    }

    fun attachHost(host: WebViewNavigator) {
        super.setHost(host)
        overlayInfoUiComponent.attach(host)
        registerListener(uiController)
    }

    /**
     * Same as attachHost, but it registers a caller-supplied listener, so client events go to that
     * listener instead of uiController.
     */
    fun attachHostWithListener(host: WebViewNavigator, listener: WebViewCallbacks) {
        super.setHost(host)
        overlayInfoUiComponent.attach(host)
        registerListener(listener)
    }

    fun forwardError(error: String) {
        uiController.onError(error)
    }

    override fun reload() {
        // A WebView with no current URL has nothing to reload, so the call does nothing.
        webView.url?.let {
            logWeb("Reload url: $it")
            webView.loadUrl(it)
        }
    }

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    /**
     * Listeners and interceptors are cleared first, so no client callback reaches them while the
     * WebView is torn down.
     */
    override fun onDestroy() {
        webViewClient.setListener(null)
        webViewChromeClient.setListener(null)
        webViewClient.clearInterceptors()
        webView.destroy()
        super.onDestroy()
    }

    fun hasPaymentUrlInHistory(): Boolean {
        val history = webView.copyBackForwardList()

        // Scans every back/forward entry; for example, a three-page history where only the second
        // URL matches the payment pattern returns true.
        return (0 until history.size).any { listIndex ->
            val url = history.getItemAtIndex(listIndex).url
            paymentUrlMatcher.isPaymentUrl(url)
        }
    }

    fun isUrlEmpty(): Boolean = webView.url == null

    /**
     * Unlike onDestroy, this only unhooks the listeners and removes the view; the WebView is not
     * destroyed.
     */
    fun detachWebView() {
        webViewClient.setListener(null)
        webViewChromeClient.setListener(null)
        webViewContainer.removeView(webView)
    }

    override fun initialize() {
        webViewContainer.addView(webView)

        // Loading is flagged true only while the WebView has no URL yet, as on first creation.
        host.navigationState.getLoading().value = isUrlEmpty()
        hideContainer()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // Restore failures are recorded and otherwise ignored, leaving the WebView without its
        // saved state.
        runCatching {
            savedInstanceState?.let(webView::restoreState)
        }.onFailure { ErrorLog.recordError(it) }
    }

    fun saveState(outState: Bundle) {
        webView.saveState(outState)
    }

    override fun addJavascriptInterface2(bridge: Any, interfaceName: String) {
        webView.addJavascriptInterface(bridge, interfaceName)
    }

    override fun removeJavascriptInterface2(interfaceName: String) {
        webView.removeJavascriptInterface(interfaceName)
    }

    override fun loadRequest(httpRequest: HttpRequest) {
        webViewClient.loadRequest(webView, httpRequest)
    }

    /**
     * Unlike loadRequest, this leaves the WebView alone and hands the request to the host's
     * navigation state.
     */
    override fun submitRequest(httpRequest: HttpRequest) {
        host.navigationState.prepareHttpRequest(httpRequest)
    }

    override fun evaluateJavascript(it: String, callback: (String) -> Unit) {
        webView.evaluateJavascript(it, callback)
    }

    override fun showError(errorUiModel: WebViewErrorUiModel) {
        uiController.handleErrorModel(errorUiModel)
    }

    fun clearHistory() {
        webView.clearHistory()
    }

    fun setProgressVisible(visible: Boolean) {
        progressBar.setVisibleOrGone(visible)
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    override fun setUrlHandler(handler: (Uri) -> Boolean) {
        webViewClient.setUriHandler(handler)
    }

    fun setLoadingOverlayVisible(visible: Boolean) {
        host.webViewConfig.loadingOverlayLayout.setVisibleOrGone(visible)
    }

    /**
     * The dialog is built from the message alone and passed to the host navigation state to
     * display.
     */
    fun showWebViewError(code: Int, message: String) {
        webViewErrorUiModelFactory
            .buildErrorDialog(message)
            .also(host.navigationState::showErrorDialog)
    }

    fun showOverlayError(errorUiModel: WebViewErrorUiModel) {
        // Retry goes through uiController, which reloads the page and resets the host navigation
        // state.
        overlayInfoUiComponent.show(
            title = errorUiModel.title,
            message = errorUiModel.message,
            retryAction = uiController::onOverlayRetryButtonClicked
        )
    }

    /**
     * Runs action only when the WebView has no back entry.
     */
    fun goBackOrRun(action: () -> Unit) {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            action()
        }
    }

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun goBack() = webView.goBack()

    override fun post(action: () -> Unit) {
        webView.post(action)
    }

    /**
     * Both clients share one listener, so page callbacks and chrome callbacks reach the same
     * object.
     */
    private fun registerListener(listener: WebViewCallbacks) {
        webViewClient.setListener(listener)
        webViewChromeClient.setListener(listener)
    }

    private fun hideContainer() {
        webViewContainer.installInsetsListener()
    }

    companion object {
        /** Taken into the check-in web-view presenters' flag sums (app.checkin2.CheckInWebViewPresenter); no value is given for it and nothing reads the sums. */
        const val SPACING = 0
    }
}

/*
 * Routes WebView callbacks and UI commands for a check-in page between the bound UI component, its
 * host and three collaborators. bindUiComponent must run before the other methods, since they read
 * component without a check (releaseController alone checks hasComponent first). It hands the host
 * and web client component to the event handler, file chooser and camera permission presenter,
 * stores the component, and then attaches each controller the page state emits. Headers, render
 * crashes, errors, progress and new URLs go to the event handler; load starts, URL overrides and
 * page errors go to the host; page finish goes to both.
 */
package com.ixlelia.lhgroupapp.checkin

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import webview.permission.CameraPermissionPresenter
import app.checkin2.CheckInWebViewPresenter as CheckInWebViewComponent
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError
import app.webview3.FileChooserComponent
import app.base2.BaseMessageController
import app.ui.base.ComponentHolder
import app.webview.WebViewCallbacks
import app.webview.WebViewEventHandler
import app.webview2.WebViewErrorUiModel

/**
 * Responsible for forwarding [WebViewClient] requests to the UI, forwarding component events -
 * such as back pressed and errors - to the neded places, and forwarding UI commands to [CheckInWebView]
 * - such as refreshing.
 */
class CheckInWebViewPresenter(
    private val defaultWebViewClientUiController: WebViewEventHandler,
    private val webViewImageUploadUiComponent: FileChooserComponent,
    private val webViewCameraPermissionsUiComponent: CameraPermissionPresenter,
) : ComponentHolder<CheckInWebViewComponent>(),
    WebViewCallbacks {
    // region public API

    /**
     * Binds the component to the UI
     */
    fun bindUiComponent(uiComponent: CheckInWebViewComponent) {
        defaultWebViewClientUiController.attachUiComponent(uiComponent.webViewClientUiComponent)
        webViewImageUploadUiComponent.setHost(uiComponent.host)
        webViewCameraPermissionsUiComponent.setHost(uiComponent.host)
        // component is assigned before the observer is registered, because attachController reads
        // component when the page state emits.
        component = uiComponent

        uiComponent.host.navigationState.pageState
            .observe(uiComponent.host.lifecycleOwner) { controller -> attachController(controller!!) }
    }

    fun handleEvent(event: WebViewEvent) {
        // Load requests go straight to the host, while web messages need a current controller.
        when (event) {
            is WebViewEvent.SendWebMessage -> {
                // If the page state holds no controller, the message is dropped without error.
                val currentController = component.host.navigationState.pageState.value as BaseMessageController?
                currentController?.showMessage(event.message)
            }
            is WebViewEvent.LoadRequest -> component.host.sendHttpRequest(event.request)
        }
    }

    fun releaseController() {
        // With no bound component this does nothing; otherwise the current controller is refreshed
        // before the page state is cleared to null.
        if (hasComponent()) {
            val currentController = component.host.navigationState.pageState.value as BaseMessageController?
            currentController?.onRefresh()
            component.host.navigationState.setController(null)
        }
    }

    fun goBack() {
        // The same cancellation call is used by onPageFinished for invalid navigation.
        component.host.navigationState.onCancelProcess()
    }

    fun retry() {
        with(component.host) {
            // The navigation state is reset before the refresh, so the reload runs against the
            // reset state.
            navigationState.resetState()
            refreshView()
        }
    }

    fun showError(errorUiModel: WebViewErrorUiModel) {
        // The two check-in reasons, not possible and window closed, both get a full overlay; any
        // other reason, including an unknown one, gets a dismissible error.
        when {
            isNotPossibleError(errorUiModel) -> component.showErrorOverlay(errorUiModel)
            isWindowClosedError(errorUiModel) -> component.showErrorOverlay(errorUiModel)
            else -> component.showErrorWithDismiss(errorUiModel)
        }
    }

    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        // A URL ending in #invalid-navigation stops loading and cancels the process, and neither
        // the event handler nor the host is told the page finished.
        if (url.contains("#invalid-navigation")) {
            view.stopLoading()
            component.host.navigationState.onCancelProcess()
            return
        }

        // The event handler is notified before the host.
        defaultWebViewClientUiController.onPageFinished(view, url)
        component.host.onPageFinished(view, url)
    }

    /**
     * Matched by exact string equality with the error object's toString, so reason must carry that
     * text exactly.
     */
    private fun isNotPossibleError(errorUiModel: WebViewErrorUiModel) =
        errorUiModel.reason == CheckInError.CheckInNotPossible.toString()

    private fun isWindowClosedError(errorUiModel: WebViewErrorUiModel) =
        errorUiModel.reason == CheckInError.CheckInWindowClosed.toString()

    private fun attachController(controller: BaseMessageController) {
        controller.attachUiComponent(component)
    }

    /**
     * Whether to override is decided wholly by the host, also for a null URL.
     */
    override fun shouldOverrideUrl(url: String?): Boolean = component.host.shouldOverrideUrl(url)

    override fun onPageStarted(
        view: WebView,
        url: String,
    ) {
        component.host.onPageLoadStarted(view, url)
    }

    override fun onPageError(
        url: String?,
        code: Int,
        message: String,
    ) {
        // Only the message reaches the host; URL and code are not passed on.
        component.host.showMessage(message)
    }

    override fun onLoadHeaders(
        url: String?,
        headers: Map<String, String>?,
    ) {
        defaultWebViewClientUiController.onLoadHeaders(url, headers)
    }

    override fun onRenderCrash(crashedWebView: WebView?) {
        defaultWebViewClientUiController.onRenderCrash(crashedWebView)
    }

    override fun onError(message: String?) {
        defaultWebViewClientUiController.onError(message)
    }

    override fun onProgressChanged(newProgress: Int) {
        defaultWebViewClientUiController.onProgressChanged(newProgress)
    }

    override fun onNewUrl(url: String) {
        defaultWebViewClientUiController.onNewUrl(url)
    }

    /**
     * The result is whatever the file chooser component returns; the WebView itself is not passed
     * on.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = webViewImageUploadUiComponent.onShowFileChooser(filePathCallback, fileChooserParams)

    override fun onPermissionRequest(request: PermissionRequest) {
        webViewCameraPermissionsUiComponent.onPermissionRequest(request)
    }

    companion object {
        @JvmField
        val componentFlags =
            ComponentHolder.DEFAULT_SIZE or
                FileChooserComponent.flags or
                CameraPermissionPresenter.FLAGS or
                WebViewEventHandler.SPACING
    }
}

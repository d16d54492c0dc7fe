/*
 * Fans out WebView client and chrome callbacks to a set of parts. Page lifecycle, errors,
 * progress, URL overriding and headers go to the default event handler, permission requests go to
 * the camera presenter, and file chooser requests go to the upload component. onPageFinished reads
 * component, which this class assigns only in bindUiComponent, so binding is expected before pages
 * finish loading. clearProfileMessages detaches only the message bridge and leaves the other parts
 * bound.
 */
package app.oneid.webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.base.ComponentHolder
import app.webview.WebViewCallbacks
import app.webview.WebViewEventHandler
import app.webview3.FileChooserComponent
import webview.permission.CameraPermissionPresenter

/** Passes web view callbacks on to the default client controller and to the upload, camera and profile message components. */
class WebViewUiDelegate(
    private val defaultWebViewClientUiController: WebViewEventHandler,
    private val profileWebMessageUiController: OneIdMessageBridge,
    private val webViewImageUploadUiComponent: FileChooserComponent,
    private val webViewCameraPermissionsUiComponent: CameraPermissionPresenter
) : ComponentHolder<WebViewComponent2>(), WebViewCallbacks {
    override fun onPageStarted(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageStarted(view, url)
    }

    override fun onPageError(url: String?, code: Int, message: String) {
        defaultWebViewClientUiController.onPageError(url, code, message)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        webViewCameraPermissionsUiComponent.onPermissionRequest(request)
    }

    fun bindUiComponent(uiComponent: WebViewComponent2) {
        // The client controller gets only the webViewClientUiComponent part, while the upload,
        // camera and message parts all share uiComponent.host.
        defaultWebViewClientUiController.attachUiComponent(uiComponent.webViewClientUiComponent)
        webViewImageUploadUiComponent.setHost(uiComponent.host)
        webViewCameraPermissionsUiComponent.setHost(uiComponent.host)
        profileWebMessageUiController.attachHost(uiComponent.host)
        // Assigned last, after every part has received its host.
        super.component = uiComponent
    }

    fun clearProfileMessages() {
        profileWebMessageUiController.detachHost()
    }

    override fun onPageFinished(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageFinished(view, url)
        // The host shows the finished URL only after the handler has processed the page.
        component.host.showUrl(url)
    }

    override fun onProgressChanged(newProgress: Int) {
        defaultWebViewClientUiController.onProgressChanged(newProgress)
    }

    override fun onError(message: String?) {
        defaultWebViewClientUiController.onError(message)
    }

    override fun onRenderCrash(crashedWebView: WebView?) {
        defaultWebViewClientUiController.onRenderCrash(crashedWebView)
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        // The handler's Boolean is returned unchanged as the answer to the WebView callback.
        return defaultWebViewClientUiController.shouldOverrideUrl(url)
    }

    override fun onNewUrl(url: String) {
        defaultWebViewClientUiController.onNewUrl(url)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Only the callback and the params are passed on; the WebView argument is not forwarded,
        // and the component's Boolean is returned as is.
        return webViewImageUploadUiComponent.onShowFileChooser(filePathCallback, fileChooserParams)
    }

    override fun onLoadHeaders(url: String?, headers: Map<String, String>?) {
        defaultWebViewClientUiController.onLoadHeaders(url, headers)
    }
}

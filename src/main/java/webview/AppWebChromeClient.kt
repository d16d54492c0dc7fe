/*
 * Forwards the web view's progress, file chooser and permission requests to an optional
 * WebViewCallbacks listener. With no listener set, progress is dropped, the file chooser is
 * declined and the permission request goes to WebChromeClient's own handling.
 */
package webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.webview.WebViewCallbacks

/**
 * Passes the web view's progress, file chooser and permission requests on to the listener, if one is set.
 */
class AppWebChromeClient : WebChromeClient() {

    private var listener: WebViewCallbacks? = null

    fun setListener(listener: WebViewCallbacks?) {
        this.listener = listener
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        listener?.onProgressChanged(newProgress)
    }

    /**
     * Returning false tells the web view that no chooser is shown for this request.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean = listener?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false

    override fun onPermissionRequest(request: PermissionRequest) {
        listener?.onPermissionRequest(request) ?: super.onPermissionRequest(request)
    }
}

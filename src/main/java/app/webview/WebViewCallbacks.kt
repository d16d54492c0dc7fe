/*
 * Declares the page, navigation, permission, progress and file-chooser hooks a listener must
 * handle, on top of the inherited error hooks. WebViewPresenter registers one implementation with
 * both the WebView client and the chrome client.
 */
package app.webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface WebViewCallbacks : WebViewErrorListener {
    fun onNewUrl(url: String)
    fun onPageStarted(view: WebView, url: String)
    fun shouldOverrideUrl(url: String?): Boolean
    fun onPermissionRequest(request: PermissionRequest)
    fun onPageFinished(view: WebView, url: String)
    fun onProgressChanged(newProgress: Int)
    fun onLoadHeaders(url: String?, headers: Map<String, String>?)
    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean
}

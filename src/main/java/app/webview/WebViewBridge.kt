/*
 * Declares the operations a host webview exposes to the app. These cover JavaScript interface
 * registration, script evaluation with a result callback, URL interception, history navigation,
 * loading or submitting HttpRequest values, state restore, error display, posting actions and
 * teardown.
 */
package app.webview

import android.net.Uri
import android.os.Bundle
import app.webview2.WebViewErrorUiModel
import app.webviewconfig.HttpRequest

/**
 * Component responsible for Android - Javascript communication
 */
interface WebViewBridge {
    fun initialize()
    fun removeJavascriptInterface2(interfaceName: String)
    fun addJavascriptInterface2(bridge: Any, interfaceName: String)
    fun evaluateJavascript(it: String, callback: (String) -> Unit)
    fun setUrlHandler(handler: (Uri) -> Boolean)
    fun restoreState(savedInstanceState: Bundle)
    fun canGoBack(): Boolean
    fun goBack()
    fun showError(errorUiModel: WebViewErrorUiModel)
    fun post(action: () -> Unit)
    fun loadRequest(httpRequest: HttpRequest)
    fun reload()
    fun submitRequest(httpRequest: HttpRequest)
    fun onDestroy()
}

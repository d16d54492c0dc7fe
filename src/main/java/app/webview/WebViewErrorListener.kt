/*
 * Receives page load errors, renderer crashes and free-form error messages.
 */
package app.webview

import android.webkit.WebView

interface WebViewErrorListener {
    fun onPageError(url: String?, code: Int, message: String)
    fun onRenderCrash(crashedWebView: WebView?)
    fun onError(message: String?)
}

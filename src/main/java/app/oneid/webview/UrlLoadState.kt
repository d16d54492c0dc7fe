/*
 * Lists the four states of loading a URL; WebViewUrlPresenter.handleUrlState maps each state to
 * one host call: load the request, show the error, show loading, or report the base path.
 */
package app.oneid.webview

import app.webviewconfig.HttpRequest

sealed class UrlLoadState {
    data class UrlSuccess(val request: HttpRequest) : UrlLoadState()
    data class UrlFailure(val error: String) : UrlLoadState()
    object Loading : UrlLoadState()
    object Empty : UrlLoadState()
}

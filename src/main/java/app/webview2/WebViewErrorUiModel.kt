/*
 * Holds a WebView error's title and message; reason defaults to the sentinel's toString text.
 */
package app.webview2

data class WebViewErrorUiModel(
    val title: String,
    val message: String,
    val reason: String = WebViewErrorSentinel.toString(),
)

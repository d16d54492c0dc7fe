/*
 * Declares a singleton Throwable object that carries no message.
 */
package app.webview2

object WebViewErrorSentinel : Throwable()

/*
 * Turns a WebView hit-test result into a link action: route drops results whose extra is null or
 * blank, logs the case, then passes the extra to the mail handler for email hits or to the
 * external-page handler for anchor hits. Any other hit type returns false, so the caller can treat
 * it as unhandled.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import logging.Logger.logWeb

/**
 * Routes hit test results to the appropriate link handler.
 */
class HitTestLinkRouter(
    private val mailLinkHandler: MailLinkHandler,
    private val externalPageLinkHandler: ExternalPageLinkHandler,
) {

    fun route(result: WebView.HitTestResult): Boolean {
        val data = result.extra?.takeIf { it.isNotBlank() } ?: return false
        logRoute(data, result.type)

        return handlerForType(result.type)?.handleLink(data) ?: false
    }

    fun openExternal(uri: String): Boolean {
        return externalPageLinkHandler.handleLink(uri)
    }

    /**
     * Unknown hit types map to null, and route turns that null into false.
     */
    private fun handlerForType(type: Int): LinkHandler2? {
        return when (type) {
            HitTestResult.EMAIL_TYPE -> mailLinkHandler
            HitTestResult.SRC_ANCHOR_TYPE -> externalPageLinkHandler
            else -> null
        }
    }

    private fun logRoute(data: String, type: Int) {
        when (type) {
            HitTestResult.EMAIL_TYPE -> logWeb("WebView flow: email link with target blank detected - dispatching to email handler: $data")
            HitTestResult.SRC_ANCHOR_TYPE -> logWeb("WebView flow: Page with target blank detected - dispatching to external browser: $data")
        }
    }
}

/*
 * Decides whether a WebView navigation from sourceUri to targetUri leaves the WebView. route tests
 * the cases in order, and the first match wins. Contact links, URIs matched by the
 * SchemeHostMatcher, and moves from a trusted source to an untrusted target go to their handlers.
 * A target accepted by the deeplink dispatcher counts as handled. Anything else returns false, so
 * the WebView keeps loading.
 */
package app.webview

import android.net.Uri
import app.ext.getTruncatedUriString
import logging.ErrorLog
import logging.Logger.logWeb
import app.raltenia.SchemeHostMatcher
import app.raltenia.TrustedLinkChecker
import app.raltenia.TrustedLinkDetector
import app.deeplink.ExternalDeeplinkDispatcher
import com.ixlelia.lhgroupapp.webview.link.deeplink.NotTrustedUrlException

class UrlNavigationRouter(
    private val contactLinkDispatcher: LinkHandler,
    private val contactLinkDetector: LinkDetector,
    private val externalPageLinkHandler: ExternalPageLinkHandler,
    private val trustedLinkDetector: TrustedLinkDetector,
    private val paymentEntryLinkDetector: TrustedLinkChecker,
    private val externalLinkDetector: SchemeHostMatcher,
    private val externalDeeplinkDispatcher: ExternalDeeplinkDispatcher,
) {

    fun route(sourceUri: Uri?, targetUri: Uri): Boolean {
        return when {
            isContactLink(targetUri) -> {
                logFlow("WebView flow: Contact link detected", sourceUri, targetUri)
                contactLinkDispatcher.handleLink(targetUri.toString())
            }

            isExternalDomain(targetUri) -> {
                logFlow("WebView flow: External domain link detected", sourceUri, targetUri)
                externalPageLinkHandler.handleLink(targetUri.toString())
            }

            // Example: a trusted source that is not a payment entry links to a host outside the
            // trusted set; the move is reported to ErrorLog and the target opens externally.
            isTrustedToUntrusted(sourceUri, targetUri) -> {
                logFlow("WebView flow: Transition from trusted into non-trusted detected", sourceUri, targetUri)
                ErrorLog.report(NotTrustedUrlException(sourceUri, targetUri))
                externalPageLinkHandler.handleLink(targetUri.toString())
            }

            // dispatch runs as part of the condition, and its Boolean result picks the branch. It
            // runs only when none of the earlier cases matched.
            externalDeeplinkDispatcher.dispatch(sourceUri, targetUri) -> {
                logFlow("WebView flow: External deeplink detected", sourceUri, targetUri)
                true
            }

            else -> {
                logFlow("WebView flow: Non-trusted -> non-trusted transition detected - staying in webView", sourceUri, targetUri)
                false
            }
        }
    }

    private fun isTrustedToUntrusted(sourceUri: Uri?, targetUri: Uri) =
        isTrustedLink(sourceUri) && isNotTrusted(targetUri)

    private fun isContactLink(uri: Uri) = contactLinkDetector.isContactLink(uri.toString())

    private fun isExternalDomain(uri: Uri) = externalLinkDetector.isTrustedUri(uri)

    private fun isNotTrusted(uri: Uri) = !trustedLinkDetector.matchesTrustedHost(uri)

    /**
     * A source counts as trusted only if its host is trusted and the payment entry checker rejects
     * it, so payment entry pages never take the trusted-to-untrusted branch.
     */
    private fun isTrustedLink(uri: Uri?) = trustedLinkDetector.matchesTrustedHost(uri) && !paymentEntryLinkDetector.isTrustedLink(uri)

    private fun logFlow(message: String, source: Uri?, target: Uri) {
        logWeb("${message}: ${source?.getTruncatedUriString()} -> ${target.getTruncatedUriString()}")
    }
}

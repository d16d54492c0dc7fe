/*
 * Matches URLs that begin with supportPathAlt, using a full-string regex match.
 */
package app.webview

import app.staticpages.StaticPagesBase

class PaymentUrlMatcher(
    webViewConfig: StaticPagesBase,
) {
    private val urlPattern = "${webViewConfig.supportPathAlt}.*".toRegex()

    fun isPaymentUrl(url: String): Boolean = urlPattern.matches(url)
}

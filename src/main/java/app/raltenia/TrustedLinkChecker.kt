package app.raltenia

import android.net.Uri
import app.ext.isHttps
import app.staticpages.StaticPagesBase

/**
 * Decides whether a URI is trusted and matches the payment pattern.
 */
class TrustedLinkChecker(
    private val trustedLinkDetector: TrustedLinkDetector,
    private val webviewConfig: StaticPagesBase
) {
    /**
     * Returns true if the host matches a trusted domain, the URI uses HTTPS and
     * the URL matches the payment pattern.
     *
     * @param uri URI to check.
     * @return True if URI is trusted and matches the payment pattern.
     */
    fun isTrustedLink(uri: Uri?): Boolean {
        // Reaching the inner check requires a trusted host, so uri has a host here.
        if (trustedLinkDetector.matchesTrustedHost(uri)) {
            // The payment pattern is matched against the whole URI string, not only the host.
            return uri.isHttps() && webviewConfig.paymentPattern.matches(uri.toString())
        }
        return false
    }
}

/*
 * Checks that a connection still targets the original host and throws y_2, carrying both hosts,
 * when it does not.
 */
package app.https

import com.belritra.datacapture.core.internal.module.https.belritra.y_2
import java.net.URL

class HostValidator : HostValidatorContract {
    @Throws(y_2::class)
    override fun validateHost(originalUrl: URL, connectionUrl: URL) {
        val originalHost = originalUrl.host
        val connectionHost = connectionUrl.host
        // Exact string comparison, so hosts differing only in letter case count as a mismatch.
        if (
            originalUrl.host != connectionUrl.host
        ) {
            throw y_2(originalHost, connectionHost)
        }
    }
}

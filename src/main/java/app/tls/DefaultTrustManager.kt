/*
 * Wraps the platform's default X509 trust manager, built fresh for each instance from the default
 * TrustManagerFactory algorithm, so certificate checks go through WrapperX509TrustManager.
 */
package app.tls

import com.belritra.datacapture.core.internal.module.https.trusts.WrapperX509TrustManager
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DefaultTrustManager : WrapperX509TrustManager(createDefaultTrustManager()) {
    companion object {

        private fun createDefaultTrustManager(): X509TrustManager {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init(null as KeyStore?)

                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                
                val trustManager = trustManagers.singleOrNull()
                // error throws IllegalStateException, which the catch below does not handle.
                // Construction therefore fails unless the factory yields exactly one
                // X509TrustManager.
                if (trustManagers.size != 1 || trustManager !is X509TrustManager) {
                    error("Unexpected default trust managers: ${trustManagers.contentToString()}")
                }
                
                return WrapperX509TrustManager(trustManager)
            } catch (e: GeneralSecurityException) {
                throw AssertionError("No System TLS", e) 
            }
        }
    }
}

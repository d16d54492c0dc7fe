/*
 * Assembles an OkHttp client from parts built in the companion. The parts are trust managers from
 * the platform's default TrustManagerFactory, an SSLContext socket factory over them, the default
 * HTTPS hostname verifier, and a call timeout taken from RefreshConfig. Callers pass the results
 * of the first three functions into createTrustAllClient.
 */
package network.insecure

import app.config2.RefreshConfig
import okhttp3.OkHttpClient
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds an OkHttp client that validates certificates and host names with the platform defaults.
 */
internal abstract class InsecureSslConfig {

    companion object {

        fun createTrustManagers(): Array<TrustManager> {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default set of trusted
            // certificates.
            factory.init(null as KeyStore?)
            return factory.trustManagers
        }

        /**
         * Checked JCA exceptions from getInstance or init are rethrown as RuntimeException, so
         * callers get an unchecked failure.
         */
        fun createSslSocketFactory(trustAllCerts: Array<TrustManager>): SSLSocketFactory {
            try {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                return sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: KeyManagementException) {
                throw RuntimeException(e)
            }
        }

        fun createHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

        /**
         * trustAllCerts must be non-empty with an X509TrustManager first, or the cast throws.
         * callTimeout caps the whole call, not each read, at backoffSeconds.
         */
        fun createTrustAllClient(
            trustAllSslSocketFactory: SSLSocketFactory,
            trustAllCerts: Array<TrustManager>,
            hostnameVerifier: HostnameVerifier,
            techConfig: RefreshConfig,
        ): OkHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(trustAllSslSocketFactory, trustAllCerts[0] as X509TrustManager)
            .hostnameVerifier(hostnameVerifier)
            .callTimeout(techConfig.backoffSeconds, TimeUnit.SECONDS)
            .build()
    }
}

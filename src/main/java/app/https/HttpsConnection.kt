/*
 * Wraps one lazily created HttpsURLConnection behind HttpsConnectionApi. Each method reads the
 * shared lazy value, casts it to HttpsURLConnection and calls it. Any IOException it throws is
 * rethrown wrapped in a module-specific exception type per operation. This keeps java.io
 * exceptions from reaching callers directly.
 */
package app.https

import com.belritra.datacapture.core.internal.module.https.belritra.B_2
import com.belritra.datacapture.core.internal.module.https.belritra.n_2
import com.belritra.datacapture.core.internal.module.https.belritra.q_2
import com.belritra.datacapture.core.internal.module.https.belritra.r_2
import java.io.IOException
import java.io.OutputStream
import java.net.UnknownServiceException
import javax.net.ssl.HttpsURLConnection

class HttpsConnection(
    connectionFactory: HttpsConnectionFactory
) : HttpsConnectionApi {

    /**
     * Stored under the HttpsConnectionSource interface type, although the constructor requires the
     * concrete factory.
     */
    @JvmField
    val connectionFactory: HttpsConnectionSource = connectionFactory

    /**
     * Built by ConnectionInitializer, which receives this wrapper, on the first read of value.
     * Kotlin's default lazy is synchronized, so every later call shares that one instance.
     */
    @JvmField
    val connectionLazy = lazy(ConnectionInitializer(this))

    @Throws(n_2::class)
    override fun connect() {
        try {
            (connectionLazy.value as HttpsURLConnection).connect()
        } catch (cause: IOException) {
            throw n_2(cause)
        }
    }

    @Throws(r_2::class)
    override fun getHeaderFields(): Map<String, List<String>> {
        try {
            return (connectionLazy.value as HttpsURLConnection).headerFields
        } catch (cause: IOException) {
            throw r_2(cause)
        }
    }

    @Throws(B_2::class, q_2::class)
    override fun openOutputStream(): OutputStream? {
        try {
            // Yields null rather than a stream when the connection is not set up for output.
            return if ((connectionLazy.value as HttpsURLConnection).doOutput)
                (connectionLazy.value as HttpsURLConnection).outputStream
            else null
        } catch (cause: UnknownServiceException) {
            throw B_2(cause)
        } catch (cause: IOException) {
            throw q_2(cause)
        }
    }
}

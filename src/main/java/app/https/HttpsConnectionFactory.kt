/*
 * Holds the settings for one request: URL, method, header map, socket handler and a host
 * validator. It exposes them as fields under the HttpsConnectionSource type.
 */
package app.https

import com.belritra.datacapture.core.internal.module.https.NativeHttpsMethod

class HttpsConnectionFactory constructor(
    @JvmField val url: String,
    @JvmField val method: NativeHttpsMethod,
    headers: HashMap<String, String>,
    sslSocketHandler: MisaVioState,
) : HttpsConnectionSource {

    @JvmField
    val headers: Map<String, String> = headers

    @JvmField
    val sslSocketHandler: SslSocketHandler = sslSocketHandler

    /**
     * Each factory creates its own HostValidator instance.
     */
    @JvmField
    val hostValidator: HostValidatorContract = HostValidator()
}

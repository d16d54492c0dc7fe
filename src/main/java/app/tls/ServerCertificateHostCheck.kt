package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Wrapper for [X509TrustManagerExtensions.checkServerTrusted]. */
class ServerCertificateHostCheck
/**
 * Create new ServerCertificateHostCheck.
 * @param certificates list of certificates in chain
 * @param authType The algorithm name (e.g. "RSA")
 * @param host host name to check certificate against
 */
(
  private val certificates: Array<X509Certificate>,
  private val authType: String,
  private val host: String,
) : Function1<X509TrustManager, Unit> {

  // The extensions wrapper adds the host name to the check. Its returned chain is discarded, so
  // only a thrown exception signals failure.
  override fun invoke(trust: X509TrustManager) {
    X509TrustManagerExtensions(trust).checkServerTrusted(
      certificates,
      authType,
      host,
    )
  }
}

package app.tls

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Wrapper for [X509TrustManager.checkServerTrusted]. */
class ServerCertificateCheck
/**
 * Create new ServerCertificateCheck.
 * @param certificates list of certificates in chain
 * @param authType The algorithm name (e.g. "RSA")
 */
(
  private val certificates: Array<X509Certificate>,
  private val authType: String,
) : Function1<X509TrustManager, Unit> {

  // Rejection surfaces as a CertificateException from the trust manager; no host name is checked
  // here.
  override fun invoke(trust: X509TrustManager) {
    trust.checkServerTrusted(certificates, authType)
  }
}

package app.tls

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Wrapper for [X509TrustManager.checkClientTrusted]. */
class ClientCertificateCheck
/**
 * Create new ClientCertificateCheck.
 * @param certificates list of certificates in chain
 * @param authType name of authentication type
 */
(
  private val certificates: Array<X509Certificate>,
  private val authType: String,
) : Function1<X509TrustManager, Unit> {

  // A rejected chain surfaces as a CertificateException from the trust manager; otherwise returns
  // normally.
  override fun invoke(trust: X509TrustManager) {
    trust.checkClientTrusted(certificates, authType)
  }
}

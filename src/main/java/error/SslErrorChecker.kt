/*
 * Returns true when the throwable itself is an SSLException or any of its subclasses; its cause
 * chain is never examined.
 */
package error

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException

class SslErrorChecker {

  fun isSslError(throwable: Throwable): Boolean =
    when {
      throwable is SSLHandshakeException -> true
      throwable is SSLException -> true
      throwable is SSLProtocolException -> true
      throwable is SSLPeerUnverifiedException -> true
      else -> false
    }
}

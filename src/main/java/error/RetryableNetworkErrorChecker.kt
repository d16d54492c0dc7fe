/*
 * Classifies a throwable as retryable only by its own runtime type: several java.net I/O
 * exceptions and OkHttp's HTTP/2 stream reset count, while anything else yields false, even when
 * such an exception is its cause.
 */
package error

import java.net.ConnectException
import java.net.HttpRetryException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import okhttp3.internal.http2.StreamResetException

internal class RetryableNetworkErrorChecker {

  fun isRetryable(throwable: Throwable): Boolean =
    when {
      throwable is HttpRetryException -> true
      throwable is ConnectException -> true
      throwable is UnknownServiceException -> true
      throwable is UnknownHostException -> true
      // An `is` check also matches subclasses, so every SocketException subtype is treated as
      // retryable here.
      throwable is SocketException -> true
      throwable is ProtocolException -> true
      throwable is SocketTimeoutException -> true
      throwable is StreamResetException -> true
      else -> false
    }
}

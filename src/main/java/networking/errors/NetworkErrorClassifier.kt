/*
 * Maps a throwable to an ErrorType by testing, in order, for an HTTP block from an Akamai edge
 * server, then connection failures, then other socket failures, and otherwise recursing down the
 * cause chain. The first match wins, and the ErrorType wraps the throwable that matched, which may
 * be a nested cause.
 */
package networking.errors

import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import retrofit2.HttpException

class NetworkErrorClassifier : ErrorTypeMapper {

    private val blockStatusCode = 403
    private val akamaiServerName = "AkamaiGHost"
    private val serverHeaderName = "server"

    override fun mapErrorType(throwable: Throwable): ErrorType = when {
        isAkamaiBlock(throwable) -> ErrorType.BlockedError(throwable)
        // Must precede isSocketFailure: ConnectException, BindException, NoRouteToHostException
        // and PortUnreachableException all extend SocketException and would otherwise become
        // GenericError.
        isConnectionFailure(throwable) -> ErrorType.ConnectionError(throwable)
        isSocketFailure(throwable) -> ErrorType.GenericError(throwable)
        // An IOException wrapping a ConnectException becomes a ConnectionError built from the
        // inner exception; a chain with no match yields GenericError of its last cause.
        throwable.cause != null -> mapErrorType(throwable.cause!!)
        else -> ErrorType.GenericError(throwable)
    }

    private fun isAkamaiBlock(throwable: Throwable): Boolean {
        return if (throwable is HttpException) {
            val statusCode = throwable.code()
            val serverHeader = throwable.response()?.headers()?.get(serverHeaderName)
            // Only a 403 whose server header equals exactly AkamaiGHost counts; other 403
            // responses fall through.
            statusCode == blockStatusCode && serverHeader == akamaiServerName
        } else {
            false
        }
    }

    private fun isConnectionFailure(throwable: Throwable): Boolean =
        throwable is NoRouteToHostException
            || throwable is HttpRetryException
            || throwable is PortUnreachableException
            || throwable is ConnectException
            || throwable is BindException
            || throwable is UnknownServiceException
            || throwable is UnknownHostException

    private fun isSocketFailure(throwable: Throwable) =
        throwable is SocketException
            || throwable is ProtocolException
            || throwable is SocketTimeoutException
}

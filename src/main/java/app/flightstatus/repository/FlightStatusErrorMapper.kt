/*
 * Turns a failed flight status call into a domain exception, checking for HTTP 410 before 404, and
 * wraps any other throwable in a generic RuntimeException that keeps it as the cause.
 */
package app.flightstatus.repository

import app.httperror.hasStatusCode
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import java.net.HttpURLConnection

class FlightStatusErrorMapper {
    fun map(throwable: Throwable): RuntimeException = when {
        throwable.hasStatusCode(HttpURLConnection.HTTP_GONE) -> EndpointGoneException(throwable)
        throwable.hasStatusCode(HttpURLConnection.HTTP_NOT_FOUND) -> EntryNotFoundException(throwable)
        else -> RuntimeException("Flight Status search failed", throwable)
    }
}

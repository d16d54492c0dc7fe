/*
 * Turns failures from adding a booking to a profile into RuntimeExceptions. Only an
 * EndpointException whose error is a BookingProfileServiceError flagged as unsupported becomes
 * UnsupportedBookingException. Every other failure is wrapped in a RuntimeException with one fixed
 * message.
 */
package app.booking.mapping

import com.ixlelia.lhgroupapp.core.api.booking.profile.BookingProfileServiceError
import com.ixlelia.lhgroupapp.networking.data.EndpointException
import com.ixlelia.lhgroupapp.profile.domain.addBooking.UnsupportedBookingException

internal class AddBookingErrorMapper {

    fun map(throwable: Throwable): RuntimeException = when (throwable) {
        is EndpointException -> mapEndpointException(throwable)
        else -> wrapFailure(throwable)
    }

    /**
     * Endpoint failures that are not flagged as unsupported wrap exception.source rather than the
     * EndpointException itself.
     */
    private fun mapEndpointException(exception: EndpointException): RuntimeException =
        when (val error = exception.error) {
            is BookingProfileServiceError -> mapUnsupportedBooking(error, exception)
            else -> wrapFailure(exception.source)
        }

    private fun mapUnsupportedBooking(
        error: BookingProfileServiceError,
        exception: EndpointException,
    ): RuntimeException =
        if (error.isUnsupportedBookingError()) {
            // This exception receives the whole EndpointException, not its source.
            UnsupportedBookingException(exception)
        } else {
            wrapFailure(exception.source)
        }

    private fun wrapFailure(throwable: Throwable): RuntimeException =
        RuntimeException("Add booking to profile failed!", throwable)
}

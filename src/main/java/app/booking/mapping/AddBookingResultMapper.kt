/*
 * Maps an add-booking-with-miles response to a Success result for the given booking code. Only the
 * BookingAddStatus inside it varies.
 */
package app.booking.mapping

import booking.AddBookingResult
import booking.BookingAddStatus
import booking.BookingError
import com.ixlelia.lhgroupapp.profile.data.bookings.addbooking.AddBookingWithMilesResponse

internal class AddBookingResultMapper {

    fun map(
        response: AddBookingWithMilesResponse,
        bookingCode: String,
    ): AddBookingResult.Success {
        // Branch order matters. If fqtvAdded is true, it wins even when errors are present. A null
        // or empty error list means the booking was added. Otherwise, only the first error's code
        // is checked.
        val status = when {
            response.fqtvAdded -> BookingAddStatus.BookingAddedWithMiles
            response.errors.isNullOrEmpty() -> BookingAddStatus.BookingAdded
            // Error code reported when the passenger name does not match the miles account
            response.errors.map { it.code }.first() == "4001" -> {
                BookingAddStatus.BookingAddedWithoutMiles(BookingError.NAME_MISMATCH)
            }

            else -> BookingAddStatus.BookingAddedWithoutMiles(BookingError.GENERAL)
        }

        return AddBookingResult.Success(status, bookingCode)
    }
}

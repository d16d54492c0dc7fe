package result

import booking.BookingAddStatus

/**
 * Outcome of a booking add. Ok may carry a status and PNR; Error carries nothing.
 */
sealed interface Result {
    data class Ok(val successType: BookingAddStatus? = null, val pnr: String? = null) : Result
    data object Error : Result
}

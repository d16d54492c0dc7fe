/*
 * Outcome of adding a booking; success carries its add status and PNR.
 */
package booking

sealed interface AddBookingResult {

    data class Success(val addBookingSuccessType: BookingAddStatus, val pnr: String) :
        AddBookingResult

}

/*
 * Fetches the manage-booking request for a PNR and optional last name by delegating straight to
 * ManageBookingRequestRepository.
 */
package booking.lookup

import app.webviewconfig.HttpRequest
import io.reactivex.rxjava3.core.Single

class BookingLookup(private val repository: ManageBookingRequestRepository) {

    fun lookupBooking(pnr: String, lastName: String?): Single<HttpRequest> =
        repository.fetchBooking(
            pnr = pnr,
            lastName = lastName,
        )
}

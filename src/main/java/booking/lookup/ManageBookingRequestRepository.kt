package booking.lookup

import app.webviewconfig.HttpRequest
import io.reactivex.rxjava3.core.Single

/**
 * Gives the web request that opens the manage-booking page for a booking (PNR and, when known,
 * the passenger's last name).
 */
interface ManageBookingRequestRepository {
    fun fetchBooking(pnr: String, lastName: String?): Single<HttpRequest>
}

package booking.lookup

import android.net.Uri
import app.webviewconfig.HttpRequest
import io.reactivex.rxjava3.core.Single

/**
 * The manage-booking page of the booking web site ([manageBookingUrl]) for a booking code and, when
 * known, the passenger's last name, as the query of a GET request.
 */
class ManageBookingRequestRepositoryImpl(private val manageBookingUrl: String) : ManageBookingRequestRepository {

    override fun fetchBooking(pnr: String, lastName: String?): Single<HttpRequest> = Single.fromCallable {
        val uri = Uri.parse(manageBookingUrl).buildUpon().appendQueryParameter("pnr", pnr)
        lastName?.let { uri.appendQueryParameter("lastName", it) }
        HttpRequest.Get(uri.build().toString())
    }
}

package app.data.source

import io.reactivex.rxjava3.core.Single
import booking.DradeMex
import booking.DeeplinkParameters

interface WebBookingSource {
    /**
     * Both calls emit one DradeMex or an error, as Single does.
     */
    fun requestUrl(url: String, openInternal: Boolean, postBody: String?): Single<DradeMex>
    fun createBooking(bookingParameters: DeeplinkParameters): Single<DradeMex>
}

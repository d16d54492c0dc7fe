package app.trip.network

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponse
import com.ixlelia.lhgroupapp.core.api.booking.PnrBookingsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Network service for the bookings signed in with their booking code (the PNR counterpart of
 * ProfileBookingsService).
 */
interface PnrBookingsService {

    /**
     * The trips of the given bookings; bookings that fail come back as errors in the response.
     */
    @POST("bookingDetails/pnr")
    fun getBookingDetails(@Body request: PnrBookingsRequest): Single<BookingResponse>
}

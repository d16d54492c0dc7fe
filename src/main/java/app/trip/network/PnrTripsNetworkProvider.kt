package app.trip.network

import app.booking.response.BookingMapper
import app.dispatch.DispatcherProvider
import app.pnr.Pnr
import app.trips.profile.TripsWithErrors
import com.ixlelia.lhgroupapp.core.api.booking.PnrBookingsRequest
import com.ixlelia.lhgroupapp.core.api.booking.PnrBookingsRequestBooking
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the trips of the stored PNRs in one request and maps the response like the profile's,
 * keeping the failed PNRs as errors beside the trips.
 */
class PnrTripsNetworkProvider(
    private val bookingPnrService: PnrBookingsService,
    private val bookingMapper: BookingMapper,
    private val coreSchedulers: DispatcherProvider,
) : MultiplePnrsTripsNetworkProvider {

    override fun fetchTrips(pnrs: List<Pnr>): Single<TripsWithErrors> =
        Single.fromCallable { PnrBookingsRequest(pnrs.map { it.toRequestBooking() }) }
            .flatMap { bookingPnrService.getBookingDetails(it) }
            .map { bookingMapper.mapBooking(it) }
            .subscribeOn(coreSchedulers.networkIO)

    private fun Pnr.toRequestBooking() = PnrBookingsRequestBooking(
        bookingCode = bookingCode,
        firstName = firstName,
        lastName = lastName,
        hash = hash,
    )
}

/*
 * Implements PnrDataStore over the profile bookings REST service. observeAuthPnrData fetches
 * booking details, logs the response and maps it to TripsForProfile. addPnrData sends an
 * add-to-profile request built from the Pnr, maps the reply by booking code and converts failures
 * through the error mapper.
 */
package app.profile.trips

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.booking.mapping.AddBookingErrorMapper
import app.booking.mapping.AddBookingResultMapper
import app.booking.model.FennoZa
import app.booking.past.PastBookingsMapper
import app.booking.response.BookingMapper
import pnr.provider.PnrDataStore
import app.dispatch.DispatcherProvider
import logging.Logger
import app.pnr.Pnr
import app.trips.profile.TripsForProfile
import booking.AddBookingResult
import com.ixlelia.lhgroupapp.core.api.booking.BookingProfileResponse
import com.ixlelia.lhgroupapp.core.api.booking.profile.AddBookingToProfileRequest
import java.util.concurrent.CancellationException

internal class ProfileTripsNetworkProvider(
    private val bookingProfileService: ProfileBookingsService,
    private val bookingMapper: BookingMapper,
    private val pastBookingsMapper: PastBookingsMapper,
    private val addBookingWithMilesSuccessMapper: AddBookingResultMapper,
    private val coreSchedulers: DispatcherProvider,
    private val bookingProfileErrorMapper: AddBookingErrorMapper
) : PnrDataStore {
    private fun buildAddBookingRequest(
        authPnrData: Pnr,
        shouldAddMilesToPnr: Boolean
    ): AddBookingToProfileRequest {
        return authPnrData.let {
            // Arguments are positional: booking code, last name, first name, then the miles flag.
            AddBookingToProfileRequest(it.bookingCode, it.lastName, it.firstName, shouldAddMilesToPnr)
        }
    }

    /**
     * Returns an empty list without calling the service.
     */
    override suspend fun getAuthPnrData(): List<FennoZa> = emptyList()

    override fun observeAuthPnrData(): Single<TripsForProfile> {
        // subscribeOn covers the whole chain, so the request, logging and mapping all run on
        // networkIO.
        return bookingProfileService.getBookingDetails()
            .doOnSuccess(SuccessLogger)
            .map(ResponseMapper(bookingMapper))
            .subscribeOn(coreSchedulers.networkIO)
    }

    override suspend fun addPnrData(pnrData: Pnr, shouldAddMilesToPnr: Boolean): AddBookingResult {
        return try {
            bookingProfileService.addBookingToProfile(buildAddBookingRequest(pnrData, shouldAddMilesToPnr))
                .let { addBookingWithMilesSuccessMapper.map(it, pnrData.bookingCode) }
        } catch (ex: Throwable) {
            // Coroutine cancellation is rethrown unchanged, so the caller's scope sees the
            // cancellation and not a mapped booking error.
            if (ex is CancellationException) {
                throw ex
            }
            // Any other failure, including one thrown by the success mapper inside the try, is
            // replaced by the error mapper's result.
            throw bookingProfileErrorMapper.map(ex)
        }
    }

    /**
     * Adapts BookingMapper.mapProfile to the RxJava Function that map expects.
     */
    private class ResponseMapper(private val bookingMapper: BookingMapper) :
        Function<BookingProfileResponse, TripsForProfile> {
        override fun apply(response: BookingProfileResponse): TripsForProfile {
            return bookingMapper.mapProfile(response)
        }
    }

    /**
     * A stateless singleton passed to doOnSuccess that logs the full response before mapping and
     * leaves the emitted value unchanged.
     */
    private object SuccessLogger : Consumer<BookingProfileResponse> {
        override fun accept(response: BookingProfileResponse) {
            Logger.log("Successful response $response")
        }
    }
}

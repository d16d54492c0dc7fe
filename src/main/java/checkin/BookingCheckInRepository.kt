/*
 * Builds check-in attributes (booking code plus passenger first and last name) for a flight
 * booking, choosing the source by the current auth state. When the state is AuthState.PNR, the
 * values come from the auth PNR data fetched for the booking's trip PNR. In every other state they
 * are read from the booking's first passenger. Each path yields a CheckInAttributes.Details
 * wrapped in a Single. retrieveBooking skips both sources and wraps the values it is given.
 */
package checkin

import io.reactivex.rxjava3.core.Single
import app.booking.api.BookingApi
import app.booking3.FlightBooking
import auth.AuthState
import auth3.AuthProvider
import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import checkinapi.CheckInAttributes

internal class BookingCheckInRepository(
    private val authStateProvider: AuthProvider,
    private val authPnrDataProvider: AuthPnrDataProvider,
) : BookingApi {
    private fun createAttributes(
        pnr: String,
        firstName: String,
        lastName: String,
    ): CheckInAttributes = CheckInAttributes.Details(pnr, firstName, lastName)

    /**
     * fromCallable defers reading the passenger until subscription, so an exception thrown by
     * firstPassenger() reaches the subscriber as an onError instead of being thrown to the caller.
     */
    private fun attributesFromBooking(flightBooking: FlightBooking): Single<CheckInAttributes> = Single.fromCallable {
        bookingAttributes(flightBooking)
    }

    private fun bookingAttributes(flightBooking: FlightBooking): CheckInAttributes = createAttributes(
        flightBooking.tripPnr,
        flightBooking.firstPassenger().firstName,
        flightBooking.firstPassenger().lastName,
    )

    /**
     * The lookup is keyed by the booking's tripPnr, but the pnr in the result is the returned
     * bookingCode, not tripPnr.
     */
    private fun attributesFromAuthPnr(flightBooking: FlightBooking): Single<CheckInAttributes> = authPnrDataProvider.getPnrData(flightBooking.tripPnr).map(AuthPnrDataMapper::mapAuthPnrData)

    private object AuthPnrDataMapper {
        fun mapAuthPnrData(authPnrData: Pnr): CheckInAttributes = CheckInAttributes.Details(
            authPnrData.bookingCode,
            authPnrData.firstName,
            authPnrData.lastName,
        )
    }

    /**
     * The auth state is read when bookFlight is called, not when the returned Single is
     * subscribed.
     */
    override fun bookFlight(flightBooking: FlightBooking): Single<CheckInAttributes> {
        val currentAuthState = authStateProvider.authState

        return when (currentAuthState) {
            AuthState.PNR -> attributesFromAuthPnr(flightBooking)
            else -> attributesFromBooking(flightBooking)
        }
    }

    override fun retrieveBooking(
        pnr: String,
        firstName: String,
        lastName: String,
    ): Single<CheckInAttributes> = Single.fromCallable { createAttributes(pnr, firstName, lastName) }
}

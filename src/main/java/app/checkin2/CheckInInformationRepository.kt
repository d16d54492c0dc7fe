/*
 * Contract for fetching check-in URL data as a Single, either from a held FlightBooking or by PNR
 * and passenger name.
 */
package app.checkin2

import io.reactivex.rxjava3.core.Single
import app.booking3.FlightBooking
import checkinurl.CheckInUrlData

interface CheckInInformationRepository {
    fun fetchCheckInInformation(flightBooking: FlightBooking): Single<CheckInUrlData>

    fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): Single<CheckInUrlData>
}

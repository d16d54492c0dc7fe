package app.checkin2

import io.reactivex.rxjava3.core.Single
import app.booking3.FlightBooking
import app.checkininfo.CheckInInformation

/**
 * Check-in information is looked up from a booking or from PNR plus passenger names.
 */
interface CheckInInformationRepository {
    fun fetchCheckInInformation(flightBooking: FlightBooking): Single<CheckInInformation>

    fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): Single<CheckInInformation>
}

package app.checkin2

import Oz.s_2
import app.booking3.FlightBooking
import app.checkininfo.CheckInInformation

/**
 * Check-in information is looked up from a booking or from PNR plus passenger names.
 */
interface CheckInInformationRepository {
    fun fetchCheckInInformation(flightBooking: FlightBooking): s_2<CheckInInformation>

    fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): s_2<CheckInInformation>
}

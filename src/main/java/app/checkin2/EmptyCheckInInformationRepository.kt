package app.checkin2

import Oz.s_2
import app.booking3.FlightBooking
import app.checkininfo.CheckInInformation

/**
 * Ignores all arguments and always returns the same fixed CheckInInformation without any lookup.
 */
class EmptyCheckInInformationRepository : CheckInInformationRepository {

    override fun fetchCheckInInformation(flightBooking: FlightBooking): s_2<CheckInInformation> {
        return s_2.s(CheckInInformation("", false))
    }

    override fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): s_2<CheckInInformation> {
        return s_2.s(CheckInInformation("", false))
    }
}

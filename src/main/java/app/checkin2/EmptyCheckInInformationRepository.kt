package app.checkin2

import io.reactivex.rxjava3.core.Single
import app.booking3.FlightBooking
import app.checkininfo.CheckInInformation

/**
 * Ignores all arguments and always returns the same fixed CheckInInformation without any lookup.
 */
class EmptyCheckInInformationRepository : CheckInInformationRepository {

    override fun fetchCheckInInformation(flightBooking: FlightBooking): Single<CheckInInformation> {
        return Single.just(CheckInInformation("", false))
    }

    override fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): Single<CheckInInformation> {
        return Single.just(CheckInInformation("", false))
    }
}

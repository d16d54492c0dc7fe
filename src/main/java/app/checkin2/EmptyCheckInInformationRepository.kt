package app.checkin2

import io.reactivex.rxjava3.core.Single
import app.booking3.FlightBooking
import checkinurl.CheckInUrlData

/**
 * Ignores all arguments and always returns the same fixed CheckInUrlData without any lookup.
 */
class EmptyCheckInInformationRepository : CheckInInformationRepository {

    override fun fetchCheckInInformation(flightBooking: FlightBooking): Single<CheckInUrlData> {
        return Single.just(CheckInUrlData("", false))
    }

    override fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): Single<CheckInUrlData> {
        return Single.just(CheckInUrlData("", false))
    }
}

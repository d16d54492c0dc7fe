package checkinapi

import checkinurl.CheckInUrlData
import io.reactivex.rxjava3.core.Single

/** Asks the check-in service where online check-in for a booking starts. */
interface CheckInDataSource {
    fun checkIn(checkInAttributes: CheckInAttributes): Single<CheckInUrlData>
}

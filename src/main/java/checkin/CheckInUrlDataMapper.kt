package checkin

import checkin.url.CheckInUrlMatcher
import checkinresult.CheckInResult
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse

class CheckInUrlDataMapper(
    private val checkInUrlMatcher: CheckInUrlMatcher,
) {
    /**
     * Passes the URL and openInternally flag through unchanged.
     */
    fun mapCheckInData(commonCheckInResponse: CommonCheckInResponse): CheckInResult = CheckInResult(
        commonCheckInResponse.checkInUrl,
        commonCheckInResponse.openInternally,
    )
}

/*
 * Copies the check-in URL and its openInternally flag from a service response into CheckInUrlData.
 * In the repository flow, only responses that passed CheckInResponseHandler's URL checks reach
 * this mapper.
 */
package checkin

import checkin.url.CheckInUrlMatcher
import checkinurl.CheckInUrlData
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse

class CheckInUrlDataMapper(
    private val checkInUrlMatcher: CheckInUrlMatcher,
) {
    fun mapCheckInData(commonCheckInResponse: CommonCheckInResponse): CheckInUrlData = CheckInUrlData(
        commonCheckInResponse.checkInUrl,
        commonCheckInResponse.openInternally,
    )
}

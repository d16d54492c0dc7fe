package checkin

import Oz.s_2
import app.urls.UrlFilter
import checkinresult.CheckInResult
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError

class CheckInResponseHandler(
    private val urlValidator: UrlFilter,
    private val checkInUrlDataMapper: CheckInUrlDataMapper,
) {
    private fun isEmptyUrl(checkInUrl: String): Boolean = bC.s_2.i0(checkInUrl)

    private fun isInvalidUrl(checkInUrl: String): Boolean = !urlValidator.isAllowed(checkInUrl)

    private fun errorResult(checkInError: CheckInError): s_2<CheckInResult> = s_2.k(checkInError)

    private fun successResult(commonCheckInResponse: CommonCheckInResponse): s_2<CheckInResult> = s_2.s(checkInUrlDataMapper.mapCheckInData(commonCheckInResponse))

    /**
     * The isEmptyUrl check runs before the filter, so a URL it rejects is reported as
     * CheckInEmptyUrl, never CheckInInvalidUrl. Only a URL passing both checks is mapped.
     */
    fun handleResponse(commonCheckInResponse: CommonCheckInResponse): s_2<CheckInResult> {
        val checkInUrl = commonCheckInResponse.checkInUrl

        return if (isEmptyUrl(checkInUrl)) {
            errorResult(CheckInError.CheckInEmptyUrl)
        } else if (isInvalidUrl(checkInUrl)) {
            errorResult(CheckInError.CheckInInvalidUrl)
        } else {
            successResult(commonCheckInResponse)
        }
    }
}

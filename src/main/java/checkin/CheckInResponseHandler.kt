/*
 * Checks the check-in URL in a service response before it reaches callers. A blank URL fails with
 * CheckInEmptyUrl, and a URL rejected by UrlFilter fails with CheckInInvalidUrl. Any other URL is
 * mapped to CheckInUrlData.
 */
package checkin

import io.reactivex.rxjava3.core.Single
import app.urls.UrlFilter
import checkinurl.CheckInUrlData
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError

class CheckInResponseHandler(
    private val urlValidator: UrlFilter,
    private val checkInUrlDataMapper: CheckInUrlDataMapper,
) {
    private fun isEmptyUrl(checkInUrl: String): Boolean = checkInUrl.isBlank()

    private fun isInvalidUrl(checkInUrl: String): Boolean = !urlValidator.isAllowed(checkInUrl)

    private fun errorResult(checkInError: CheckInError): Single<CheckInUrlData> = Single.error(checkInError)

    private fun successResult(commonCheckInResponse: CommonCheckInResponse): Single<CheckInUrlData> = Single.just(checkInUrlDataMapper.mapCheckInData(commonCheckInResponse))

    fun handleResponse(commonCheckInResponse: CommonCheckInResponse): Single<CheckInUrlData> {
        val checkInUrl = commonCheckInResponse.checkInUrl

        // The blank check runs first, so an empty or whitespace-only URL is reported as empty and
        // is never passed to the filter.
        return if (isEmptyUrl(checkInUrl)) {
            errorResult(CheckInError.CheckInEmptyUrl)
        } else if (isInvalidUrl(checkInUrl)) {
            errorResult(CheckInError.CheckInInvalidUrl)
        } else {
            successResult(commonCheckInResponse)
        }
    }
}

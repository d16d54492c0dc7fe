/*
 * Turns check-in failures into domain CheckInError values. Every branch returns an erroring
 * Single, so mapError fits directly as an onErrorResumeNext handler. An EndpointException is
 * checked for a CommonCheckInServiceError body. Any other throwable is classified by
 * ErrorTypeMapper. Anything not recognised is re-emitted unchanged.
 */
package checkin

import io.reactivex.rxjava3.core.Single
import checkinurl.CheckInUrlData
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInServiceError
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError
import com.ixlelia.lhgroupapp.networking.data.EndpointException
import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper

class CheckInErrorMapper(
    private val errorTypeMapper: ErrorTypeMapper,
) {
    private fun errorResult(throwable: Throwable): Single<CheckInUrlData> = Single.error(throwable)

    private fun mapServiceError(
        error: CommonCheckInServiceError,
        endpointException: EndpointException,
    ): Single<CheckInUrlData> = when {
        // The not-possible flag is tested first, so when both flags are set the result is
        // CheckInNotPossible.
        error.isCheckInNotPossible() -> errorResult(CheckInError.CheckInNotPossible)
        error.isCheckInClose() -> errorResult(CheckInError.CheckInWindowClosed)
        else -> errorResult(endpointException)
    }

    private fun mapEndpointError(endpointException: EndpointException): Single<CheckInUrlData> = when (val error = endpointException.error) {
        is CommonCheckInServiceError -> mapServiceError(error, endpointException)
        else -> errorResult(endpointException)
    }

    fun mapError(throwable: Throwable): Single<CheckInUrlData> {
        val errorType = errorTypeMapper.mapErrorType(throwable)

        return when {
            // The EndpointException branch wins over the error-type branches. Its computed
            // errorType is ignored, and the blocked and connection mappings apply only to other
            // throwables.
            throwable is EndpointException -> mapEndpointError(throwable)
            errorType is ErrorType.BlockedError -> errorResult(CheckInError.CheckInAkamaiError)
            errorType is ErrorType.ConnectionError -> errorResult(CheckInError.NoInternetConnection)
            else -> errorResult(throwable)
        }
    }
}

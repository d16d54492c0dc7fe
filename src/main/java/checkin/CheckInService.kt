/*
 * Declares the check-in endpoint for Retrofit: a POST to "checkInUrl" with the request as its
 * body, emitting one response. @ErrorBody names CommonCheckInServiceError, the type that
 * CheckInErrorMapper looks for in EndpointException.error.
 */
package checkin

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInRequest
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInServiceError
import networking.errors.ErrorBody

interface CheckInService {
    @POST("checkInUrl")
    @ErrorBody(type = CommonCheckInServiceError::class)
    fun checkIn(@Body request: CommonCheckInRequest): Single<CommonCheckInResponse>
}

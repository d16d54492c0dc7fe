package checkin

import BD.a_2
import BD.o_2
import Oz.s_2
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInRequest
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInResponse
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInServiceError
import networking.errors.ErrorBody

interface CheckInService {
    /**
     * Error responses are typed as CommonCheckInServiceError, whose flags CheckInErrorMapper
     * reads.
     */
    @o_2("checkInUrl")
    @ErrorBody(type = CommonCheckInServiceError::class)
    fun checkIn(@a_2 request: CommonCheckInRequest): s_2<CommonCheckInResponse>
}

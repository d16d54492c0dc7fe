package checkin

import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInServiceError
import com.ixlelia.lhgroupapp.domain.checkin.CheckInError
import com.ixlelia.lhgroupapp.networking.data.EndpointException
import java.io.IOException
import java.net.UnknownHostException
import networking.errors.NetworkErrorClassifier
import org.junit.Test

/** The check-in service's answers become the app's check-in errors: a closed window or an impossible check-in by its 404 error body, no connection; anything else stays as it came. */
class CheckInErrorMapperTest {

    private val mapper = CheckInErrorMapper(NetworkErrorClassifier())

    private fun assertMapped(expected: Throwable, throwable: Throwable) {
        mapper.mapError(throwable).test().assertError(expected)
    }

    private fun serviceError(name: String, status: Int) = EndpointException(CommonCheckInServiceError(name, status), IOException("HTTP $status"))

    @Test
    fun serviceErrorsAreMappedByNameAndStatus() {
        assertMapped(CheckInError.CheckInWindowClosed, serviceError("CheckInWindowClosed", 404))
        assertMapped(CheckInError.CheckInNotPossible, serviceError("CheckInNotPossible", 404))
        val other = serviceError("CheckInWindowClosed", 500)
        assertMapped(other, other)
    }

    @Test
    fun connectionFailureIsNoInternet() {
        assertMapped(CheckInError.NoInternetConnection, UnknownHostException("checkin"))
    }
}

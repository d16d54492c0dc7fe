/*
 * Plain JUnit checks of two mappers, run without Robolectric. RemoteConfigMapper with
 * VersionParser turns a config response into versions, and EndpointGoneErrorMapper wraps only an
 * HTTP 410 failure. policy builds the response with a chosen newest version and fixed other
 * fields.
 */
package replacementserver

import app.booking3.Version
import app.config3.EndpointGoneErrorMapper
import app.remoteconfig.RemoteConfigMapper
import codec.VersionParser
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The app's rules for the back end's answers that the start rests on: the version policy and a gone endpoint. */
class ServerAnswerRulesTest {

    /**
     * Only the newest version varies; "1.1.3" becomes the single excluded version and "24" becomes
     * the integer minimum system version.
     */
    private fun policy(newest: String) = RemoteConfigResponse(newest, "1.0.0", "1.2.0", listOf("1.1.3"), "24")

    @Test
    fun versionPolicyIsParsed() {
        // "2.10.1" maps to 2, 10 and 1, so each dotted part is read as a whole number, not as a
        // single digit.
        val config = RemoteConfigMapper(VersionParser()).map(policy("2.10.1"))
        assertEquals(Version(2, 10, 1), config.newestVersion)
        assertEquals(listOf(Version(1, 1, 3)), config.excludedVersions)
        assertEquals(24, config.minNonDeprecatedSystemVersion)
    }

    /**
     * The "x" part throws NumberFormatException out of map, so one malformed version fails the
     * whole mapping rather than being skipped.
     */
    @Test(expected = NumberFormatException::class)
    fun aRejectedVersionFailsTheWholeMapping() {
        RemoteConfigMapper(VersionParser()).map(policy("2.x.1"))
    }

    @Test
    fun onlyAGoneEndpointBecomesEndpointGoneException() {
        fun http(code: Int) = HttpException(Response.error<Any>(code, "{}".toResponseBody(null)))
        val gone = http(410)
        val mapped = EndpointGoneErrorMapper().mapError(gone)
        assertTrue(mapped is EndpointGoneException)
        // The 410 exception is kept as the cause. For a 404 the mapper returns the very same
        // exception object.
        assertSame(gone, mapped.cause)
        val missing = http(404)
        assertSame(missing, EndpointGoneErrorMapper().mapError(missing))
    }
}

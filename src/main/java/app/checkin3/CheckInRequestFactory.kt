package app.checkin3

import Oz.b_2
import java.net.URL

/**
 * The body is passed as already serialized JSON text, not as an object to encode.
 */
interface CheckInRequestFactory {
    fun buildRequest(
        requestBodyJson: String,
        checkInBaseUrl: URL,
        sessionId: String
    ): b_2
}

/*
 * Contract for turning a JSON body, base URL and session id into a Completable.
 */
package app.checkin3

import io.reactivex.rxjava3.core.Completable
import java.net.URL

interface CheckInRequestFactory {
    fun buildRequest(
        requestBodyJson: String,
        checkInBaseUrl: URL,
        sessionId: String
    ): Completable
}

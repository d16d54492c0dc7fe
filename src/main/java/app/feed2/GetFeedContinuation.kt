/*
 * Waits out an optional delay read once from a shared mutable long, then asks the feed service to
 * request the feed.
 */
package app.feed2

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class GetFeedContinuation(
    val serviceProxy: FlightFeedService,
    val timeoutMillis: Ref.LongRef
) {
    suspend fun run() {
        try {
            val timeout = timeoutMillis.element
            if (timeout > 0) {
                delay(timeout)
            }
        } catch (e: CancellationException) {
            // Cancelled while waiting: skip the request.
            return
        }
        serviceProxy.doRequestFeed()
    }
}

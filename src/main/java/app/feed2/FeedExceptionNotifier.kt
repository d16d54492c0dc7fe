/*
 * Hands one exception to onError of each listener in the service's list.
 */
package app.feed2

class FeedExceptionNotifier(
    private val proxy: FlightFeedService,
    private val exception: Exception
) {

    fun notifyListeners() {
        for (listener in proxy.feedListeners) {
            listener.onError(exception)
        }
    }
}

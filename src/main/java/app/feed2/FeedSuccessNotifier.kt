/*
 * Reads selected flights, stats and flights once from the holder, then passes that snapshot to
 * onFeedData of every registered listener.
 */
package app.feed2

import app.feed.FeedDataHolder

class FeedSuccessNotifier(
    private val proxy: FlightFeedService,
    private val feedData: FeedDataHolder) {


    fun notifyListeners() {
        val selectedFlight = feedData.selectedFlights
        val feedStats = feedData.stats
        val feedFlights = feedData.flights
        for (listener in proxy.feedListeners) {
            listener.onFeedData(selectedFlight, feedStats, feedFlights)
        }
    }
}

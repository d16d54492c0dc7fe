/*
 * Declares a suspending flight fetch whose optional parameters narrow the area, time, fields,
 * filtering and request behaviour.
 */
package app.feed

import app.filters.FlightFilterSpec
import com.rentedor.models.entity.FlightLatLngBounds

interface FlightFeed {
    /**
     * Only fields and withMeta must be given; the timeout defaults to 10000 ms and realtime
     * updates are off. The result type is Any?, so callers must cast it.
     */
    suspend fun fetchFlights(
        area: FlightLatLngBounds? = null,
        historicalTimestamp: Int? = null,
        fields: Array<String>,
        withMeta: Boolean,
        filterSpec: FlightFilterSpec? = null,
        feedSettings: FeedSettings? = null,
        feedRequestOptions: FeedRequestOptions? = null,
        useRealtimeUpdates: Boolean = false,
        clientTimeoutMs: Long = 10000L,
    ): Any?
}

/*
 * Decides whether a trip is over by comparing its last leg's arrival time with the injected
 * current time.
 */
package app.trip.persistence

import app.booking3.Trip
import javax.inject.Provider
import org.joda.time.DateTime

class IsPastTripInteractor(
    private val currentDateTime: Provider<DateTime>
) {

    /** Does not consider trip cancellation. */
    fun isPastTrip(trip: Trip): Boolean {
        val lastLegArrivalDateTime = trip.lastLeg.arrival.dateTime
        return lastLegArrivalDateTime < currentDateTime.get()
    }
}

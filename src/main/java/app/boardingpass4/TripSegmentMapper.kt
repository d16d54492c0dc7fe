/*
 * Maps each trip, in order, to a Pnr built from its first bound's first booking and first
 * passenger.
 */
package app.boardingpass4

import app.booking3.Trip
import app.pnr.Pnr

/**
 * Utility class that maps trips to [Pnr] items.
 */
class TripSegmentMapper {

    fun toTripItems(trips: List<Trip>) : List<Pnr> {
        return trips.map { trip ->
            trip.firstBound.flightBookings.first().let {
                // first() throws on an empty list.
                val passenger = it.passengers.first()
                Pnr(it.tripPnr, passenger.firstName,
                        passenger.lastName)
            }
        }
    }
}

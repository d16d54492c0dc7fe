/*
 * Pairs one trip row with its bounds; the defaults give an empty trip.
 */
package app.trip.dao

import app.bounds2.BoundWithFlightBookings

data class TripDBRel(
    val tripDB: TripDB = TripDB.empty,
    val boundDBRels: List<BoundWithFlightBookings> = listOf()
)

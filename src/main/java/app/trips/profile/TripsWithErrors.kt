/*
 * Pairs a list of trips with a list of trip errors.
 */
package app.trips.profile

import app.booking3.Trip

data class TripsWithErrors(
    val trips: List<Trip>,
    val errors: List<TripError>
)

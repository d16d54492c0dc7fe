/*
 * Bundles a profile's trips with their errors and a booking facts string.
 */
package app.trips.profile

import app.booking3.Trip

data class TripsForProfile(
    val trips: List<Trip>,
    val errors: List<TripError>,
    val bookingFacts: String
)

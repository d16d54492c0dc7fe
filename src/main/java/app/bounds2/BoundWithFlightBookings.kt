package app.bounds2

import flightbooking.FlightBookingWithDetails

/**
 * A Bound row with the flight bookings stored for it.
 */
data class BoundWithFlightBookings(
    val bound: Bound,
    val flightBookings: List<FlightBookingWithDetails>,
)

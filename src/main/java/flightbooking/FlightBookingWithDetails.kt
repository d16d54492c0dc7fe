package flightbooking

import app.passenger.dao.PassengerWithBaggage
import flight2.FlightWithDetails

/**
 * A FlightBooking row with its flight and its passengers with their baggage.
 */
data class FlightBookingWithDetails(
    val flightBooking: FlightBooking,
    val flights: Set<FlightWithDetails>,
    val passengers: List<PassengerWithBaggage>,
) {
    /**
     * The flight of this booking; every stored booking refers to one.
     */
    val flight: FlightWithDetails
        get() = flights.first()
}

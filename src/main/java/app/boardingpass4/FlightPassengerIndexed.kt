package app.boardingpass4

import app.booking3.Flight
import app.booking3.Passenger

/**
 * Utility class that is used to hold indexed flight and passenger related info.
 */
data class FlightPassengerIndexed(
        val flightLegIndex: Int,
        val passengerIndex: Int,
        val boundId: String,
        val flight: Flight,
        val firstFlightAirlineName: String,
        val firstFlightAirlineIataCode: String,
        val passenger: Passenger
)

package app.passenger.dao

import app.baggage.BaggageDb

/**
 * A Passenger row with the Baggage rows whose passengerId is its id.
 */
data class PassengerWithBaggage(
    val passenger: Passenger,
    val baggage: List<BaggageDb>,
)

package app.flights.testing

import app.flights.R

/** Ids whose names tag the flight cards for UI tests. */
object FlightTestTags {
    val PAST_FLIGHT_CARD: Int = R.id.past_flight_card
}

package app.airline.api

import app.booking3.Airline

/**
 * The airlines of one fetch from the airline data service, mapped to the app's model, with the
 * timestamp of the server's data set.
 */
data class AirlineMapped(
    val serverDataTimestamp: String,
    val airlines: List<Airline>,
)

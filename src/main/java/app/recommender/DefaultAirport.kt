/*
 * Pairs an airport's IATA code with its display name as one value.
 */
package app.recommender

data class DefaultAirport(
    val iataCode: String,
    val name: String
)

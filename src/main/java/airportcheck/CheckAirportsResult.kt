package airportcheck

import app.airport2.Airport

/**
 * Which airports of a booking route are known airports: both, only the destination, or neither.
 */
sealed class CheckAirportsResult {

    data class Route(val origin: Airport, val destination: Airport) : CheckAirportsResult()

    data class DestinationOnly(val airport: Airport) : CheckAirportsResult()

    data object Failure : CheckAirportsResult()
}

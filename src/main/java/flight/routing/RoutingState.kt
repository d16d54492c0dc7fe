/*
 * Closed set of routing states: Empty has no data, Fallback has only flight information, and the
 * two leg variants add city names.
 */
package flight.routing

sealed class RoutingState {
    data object Empty : RoutingState()

    data class Fallback(
        val flightInformation: String,
    ) : RoutingState()

    data class SingleLeg(
        val departureCityName: String,
        val arrivalCityName: String,
        val flightInformation: String,
    ) : RoutingState()

    /**
     * Flight names belong to the visible leg, and bound names to the whole route.
     */
    data class MultiLeg(
        val flightDepartureCityName: String,
        val flightArrivalCityName: String,
        val flightInformation: String,
        val boundDepartureCityName: String,
        val boundArrivalCityName: String,
    ) : RoutingState()
}

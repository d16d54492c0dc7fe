/*
 * Turns a list of flights and the index of the visible one into a RoutingState, wrapped in
 * RoutingIndicatorA11yUiModel. map is the public entry and delegates to buildState. buildState
 * picks Fallback when a needed city name is missing, SingleLeg for a one-flight list and MultiLeg
 * for longer lists.
 */
package flight.routing

import app.booking3.Flight

class RoutingIndicatorMapper() {
    private fun buildState(
        visibleFlightIndex: Int,
        flights: List<Flight>,
        flightInformation: String,
    ): RoutingState {
        // getOrNull turns a negative or out-of-range index into null rather than an exception, so
        // index 3 with two flights ends in Fallback.
        val flight = flights.getOrNull(visibleFlightIndex)
        val flightDepartureCityName = flight?.departureAirport?.displayTitle
        val flightArrivalCityName = flight?.arrivalAirport?.displayTitle

        // Both the visible flight and its two city names must be present and non-empty before any
        // leg state is built.
        if (flight == null ||
            flightDepartureCityName.isNullOrEmpty() ||
            flightArrivalCityName.isNullOrEmpty()
        ) {
            // no departure or arrival city set => "Fallback"
            return RoutingState.Fallback(
                flightInformation = flightInformation,
            )
        } else {
            // Two or more flights show the bound's endpoints.
            return if (flights.size > 1) {

                // The bound spans from the first flight's departure to the last flight's arrival,
                // so for A→B then B→C it is A to C while the visible leg may be either flight.
                val boundDepartureCityName = flights.first().departureAirport.displayTitle
                val boundArrivalCityName = flights.last().arrivalAirport.displayTitle

                if (boundArrivalCityName.isEmpty() ||
                    boundDepartureCityName.isEmpty()
                ) {
                    // bound departure or arrival city missing => "Fallback"
                    return RoutingState.Fallback(
                        flightInformation = flightInformation,
                    )
                } else {
                    RoutingState.MultiLeg(
                        flightDepartureCityName = flightDepartureCityName,
                        flightArrivalCityName = flightArrivalCityName,
                        boundDepartureCityName = boundDepartureCityName,
                        boundArrivalCityName = boundArrivalCityName,
                        flightInformation = flightInformation,
                    )
                }
            } else {
                // a single flight => "SingleLeg"
                RoutingState.SingleLeg(
                    departureCityName = flightDepartureCityName,
                    arrivalCityName = flightArrivalCityName,
                    flightInformation = flightInformation,
                )
            }
        }
    }

    /**
     * The result never holds Empty, because buildState returns only Fallback, SingleLeg or
     * MultiLeg.
     */
    fun map(
        visibleFlightIndex: Int,
        flights: List<Flight>,
        flightInformation: String,
    ) = RoutingIndicatorA11yUiModel(buildState(visibleFlightIndex, flights, flightInformation))
}

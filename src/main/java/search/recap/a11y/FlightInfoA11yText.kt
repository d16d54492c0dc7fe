/*
 * Sealed set of the three kinds of flight accessibility text: route cities, departure time and
 * arrival time.
 */
package search.recap.a11y

sealed class FlightInfoA11yText {
    data class FlightDetails(val departureCityName: String, val arrivalCityName: String) : FlightInfoA11yText()

    data class DepartureTime(val departureTime: String) : FlightInfoA11yText()

    data class ArrivalTime(val arrivalTime: String) : FlightInfoA11yText()
}

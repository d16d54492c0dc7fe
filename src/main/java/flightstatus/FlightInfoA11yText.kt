/*
 * Closed set of accessibility entries produced by FlightInfoA11yMapper, each holding
 * already-formatted strings instead of raw times. EstimatedAt and OnTime serve both departure and
 * arrival, so only an entry's position in the list shows which leg it describes.
 */
package flightstatus

sealed class FlightInfoA11yText {

    data class TripFromToScheduled(
        val departureCityName: String,
        val arrivalCityName: String,
        val departureTime: String
    ) : FlightInfoA11yText()

    data class ScheduledDeparture(val departureTime: String) : FlightInfoA11yText()

    data class EstimatedAt(val bestTime: String) : FlightInfoA11yText()

    data class DelayedDeparture(val departureTime: String) : FlightInfoA11yText()

    data class ScheduledArrival(val arrivalTime: String) : FlightInfoA11yText()

    data class DelayedArrival(val arrivalTime: String) : FlightInfoA11yText()

    data class FlightDuration(val duration: String) : FlightInfoA11yText()

    data class BookingStatus(val status: String) : FlightInfoA11yText()

    data class Cancelled(
        val departureCityName: String,
        val arrivalCityName: String,
        val departureTime: String
    ) : FlightInfoA11yText()

    data object OnTime : FlightInfoA11yText()
}

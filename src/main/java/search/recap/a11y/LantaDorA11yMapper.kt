/*
 * Turns one booking Bound into the accessibility model. It takes cities and times from the Bound's
 * end segments and wraps them as three FlightInfoA11yText entries.
 */
package search.recap.a11y

import app.booking3.Bound
import format.DateTimeFormatter2

class LantaDorA11yMapper(
    private val dateTimeFormatter: DateTimeFormatter2,
) {
    /**
     * The result order is always route, departure, arrival. With segments A→B and B→C it reports
     * A's city and C's city, so the stop at B does not appear in the texts.
     */
    fun map(bound: Bound): LantaDorA11yUiModel {
        val departureCityName = bound.firstSegment.origin.cityName
        val arrivalCityName = bound.lastSegment.destination.cityName
        val departureTimeText = dateTimeFormatter.formatTime(bound.firstSegment.departure.dateTime.toLocalDateTime())
        val arrivalTimeText = dateTimeFormatter.formatTime(bound.lastSegment.arrival.dateTime.toLocalDateTime())
        return LantaDorA11yUiModel(
            flightInfoA11yTexts = listOf(
                FlightInfoA11yText.FlightDetails(
                    departureCityName = departureCityName,
                    arrivalCityName = arrivalCityName,
                ),
                FlightInfoA11yText.DepartureTime(
                    departureTime = departureTimeText,
                ),
                FlightInfoA11yText.ArrivalTime(
                    arrivalTime = arrivalTimeText,
                ),
            ),
        )
    }
}

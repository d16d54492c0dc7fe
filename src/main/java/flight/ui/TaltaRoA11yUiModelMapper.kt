/*
 * Turns a bound and a flight booking into a TaltaRoA11yUiModel, building each of its three texts
 * with a separate helper and the formatter passed in. The flightContext flag chooses the header
 * source: either the booking's own departure and arrival cities or the city chain across every
 * booking of the bound. The same flag is also handed on to the flight-number describers.
 * includeTime picks between a two-part date/time text and a single-date text. The helpers share no
 * state beyond the formatter.
 */
package flight.ui

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bounds.format.describeFlightContext
import app.bounds.format.describeFlightIfAvailable
import app.bounds.format.formatDateTime
import app.bounds.format.formatTime
import app.util.collections.dropUnchangedPairs
import format.DateTimeFormatter2

internal class TaltaRoA11yUiModelMapper(
    private val dateTimeFormatter: DateTimeFormatter2
) {

    /**
     * Each call builds a fresh model; with the defaults (true, true) the header describes only
     * this booking's own leg and the date/time text has two parts.
     */
    internal fun createA11yUiModel(
        bound: Bound,
        flightBooking: FlightBooking,
        flightContext: Boolean = true,
        includeTime: Boolean = true
    ): TaltaRoA11yUiModel {
        val a11yUiModelCompanion = TaltaRoA11yUiModel.Companion
        val headerA11yText = when (flightContext) {
            true -> buildTripA11yText(flightBooking = flightBooking)
            false -> buildHeaderA11yText(bound = bound)
        }
        val dateTimeA11yText = buildDateTimeA11yText(
            flightBooking = flightBooking,
            includeTime = includeTime
        )
        val flightNumberA11yText = buildFlightNumberA11yText(
            flightBooking = flightBooking,
            flightContext = flightContext
        )

        return TaltaRoA11yUiModel(
            headerA11yText = headerA11yText,
            dateTimeA11yText = dateTimeA11yText,
            flightNumberA11yText = flightNumberA11yText
        )
    }

    private fun collectCityNames(
        flightBookings: List<FlightBooking>
    ): List<String> {
        // Flattens each booking into its departure and arrival city, in booking order, then passes
        // the list through dropUnchangedPairs; two bookings give four names before that step.
        val cityNames = flightBookings.map {
            listOf(
                it.flight.departureAirport.cityName,
                it.flight.arrivalAirport.cityName
            )
        }.flatten().dropUnchangedPairs().toList()
        return cityNames
    }

    private fun buildDateTimeA11yText(
        flightBooking: FlightBooking,
        includeTime: Boolean
    ): DateTimeA11yText {
        // Both branches take the date from formatTime; only the true branch adds formatDateTime's
        // output as the second part.
        return when (includeTime) {
            true -> DateTimeA11yText.DepartureDateTime(
                departureDate = flightBooking.formatTime(dateTimeFormatter),
                departureTime = flightBooking.formatDateTime(dateTimeFormatter)
            )

            false -> DateTimeA11yText.ScheduledDate(
                scheduledDate = flightBooking.formatTime(dateTimeFormatter)
            )
        }
    }

    private fun buildFlightNumberA11yText(
        flightBooking: FlightBooking,
        flightContext: Boolean
    ): FlightNumberA11yText {
        val marketingFlightNumber =
            flightBooking.describeFlightContext(flightContext = flightContext)
        val operatingFlightNumber = flightBooking.describeFlightIfAvailable(
            flightContext = flightContext
        )

        // An operating number is added only when describeFlightIfAvailable returns non-null;
        // otherwise the marketing number stands alone.
        return when (operatingFlightNumber != null) {
            true -> FlightNumberA11yText.FlightNumberWithOperating(
                marketingFlightNumber = marketingFlightNumber,
                operatingFlightNumber = operatingFlightNumber
            )

            false -> FlightNumberA11yText.FlightNumber(
                marketingFlightNumber = marketingFlightNumber
            )
        }
    }

    private fun buildTripA11yText(
        flightBooking: FlightBooking
    ): HeaderA11yText {
        return HeaderA11yText.Trip(
            departureCityName = flightBooking.flight.departureAirport.cityName,
            arrivalCityName = flightBooking.flight.arrivalAirport.cityName
        )
    }

    private fun buildHeaderA11yText(
        bound: Bound
    ): HeaderA11yText {
        val cityNames = collectCityNames(
            flightBookings = bound.flightBookings
        )
        // Chooses by city count: fewer than two yields Empty; exactly two yields Trip; more treats
        // the inner names as transfers, e.g. [A, B, C] gives departure A, arrival C, transfers
        // [B].
        return when (cityNames.size) {
            0, 1 -> HeaderA11yText.Empty
            2 -> HeaderA11yText.Trip(
                departureCityName = cityNames.first(),
                arrivalCityName = cityNames.last()
            )

            else -> HeaderA11yText.TripWithTransfer(
                departureCityName = cityNames.first(),
                arrivalCityName = cityNames.last(),
                transferCityNames = cityNames.subList(1, cityNames.size - 1)
            )
        }
    }
}

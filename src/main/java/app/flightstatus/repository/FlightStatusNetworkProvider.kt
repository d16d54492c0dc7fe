/*
 * Turns the four flight status searches (by flight number, by route, from an airport, to an
 * airport) into calls on FlightStatusApi, each returning a Single whose list comes from
 * FlightStatusMapper.mapFlights. Null airport codes, operator, number or date are passed on as
 * empty strings rather than rejected. Every date and time goes through the two shared
 * fixed-pattern formatters at the bottom. No state is kept between calls beyond the injected API,
 * the mapper and those formatters.
 */
package app.flightstatus.repository

import app.booking3.Flight
import flight4.FlightStatusApi
import flight4.FlightStatusMapper
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Runs the flight status queries on the back end: formats codes, dates and times into the API's
 * path segments and maps each response to flights. A time window's date is the date of its start.
 */
class FlightStatusNetworkProvider internal constructor(
    private val flightStatusApi: FlightStatusApi,
    private val flightStatusMapper: FlightStatusMapper
) {

    /**
     * The date is sent as yyyy-MM-dd and a null date as an empty string.
     */
    fun searchByNumber(flightOperator: String?, flightNumber: String?, flightDate: LocalDate?): Single<List<Flight>> =
        flightStatusApi.getFlight(flightOperator.orEmpty(), flightNumber.orEmpty(), flightDate?.let { dateFormatter.print(it) }.orEmpty())
            .map(flightStatusMapper::mapFlights)

    /**
     * The window's end sends only its time of day, after the start's date. A window from 22:00 to
     * 02:00 of the next day is sent as the start date with times 22:00 and 02:00.
     */
    fun searchByRoute(
        departureAirportIataCode: String?,
        arrivalAirportIataCode: String?,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>> =
        flightStatusApi.getFlightRoute(
            departureAirportIataCode.orEmpty(), arrivalAirportIataCode.orEmpty(),
            dateFormatter.print(departureDateTimeFrom), timeFormatter.print(departureDateTimeFrom), timeFormatter.print(departureDateTimeTo)
        ).map(flightStatusMapper::mapFlights)

    fun searchByDepartureAirport(
        departureAirportIataCode: String?,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>> =
        flightStatusApi.getFlightsFrom(
            departureAirportIataCode.orEmpty(),
            dateFormatter.print(departureDateTimeFrom), timeFormatter.print(departureDateTimeFrom), timeFormatter.print(departureDateTimeTo)
        ).map(flightStatusMapper::mapFlights)

    fun searchByArrivalAirport(
        arrivalAirportIataCode: String?,
        arrivalDateTimeFrom: LocalDateTime,
        arrivalDateTimeTo: LocalDateTime
    ): Single<List<Flight>> =
        flightStatusApi.getFlightsTo(
            arrivalAirportIataCode.orEmpty(),
            dateFormatter.print(arrivalDateTimeFrom), timeFormatter.print(arrivalDateTimeFrom), timeFormatter.print(arrivalDateTimeTo)
        ).map(flightStatusMapper::mapFlights)

    private companion object {
        // Fixed patterns with Locale.US give the same digits whatever the device locale. Joda
        // formatters are immutable and thread-safe, so this one pair serves every call.
        val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
        val timeFormatter = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.US)
    }
}

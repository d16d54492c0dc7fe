/*
 * Contract for the four flight searches this package runs, each returning one list as a Single.
 * Codes, flight number and date are declared nullable, while the route and airport searches
 * require both LocalDateTime bounds of their window.
 */
package app.flightsearch

import io.reactivex.rxjava3.core.Single
import app.booking3.Flight
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

interface FlightSearchResultRepository {

    fun searchByNumber(
        flightOperator: String?,
        flightNumber: String?,
        flightDate: LocalDate?
    ): Single<List<Flight>>

    fun searchByRoute(
        departureAirportIataCode: String?,
        arrivalAirportIataCode: String?,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>>

    fun searchByDepartureAirport(
        departureAirportIataCode: String?,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>>

    fun searchByArrivalAirport(
        arrivalAirportIataCode: String?,
        arrivalDateTimeFrom: LocalDateTime,
        arrivalDateTimeTo: LocalDateTime
    ): Single<List<Flight>>
}

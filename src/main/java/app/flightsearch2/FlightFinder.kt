/*
 * Looks up flights by airline, number and date, and reduces the results to one flight. The search
 * Single is mapped so that an empty list fails with an exception, while several results are
 * narrowed by departure city.
 */
package app.flightsearch2

import app.booking3.Flight
import app.flightsearch.FlightSearchByNumberInteractor
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

class FlightFinder(private val searchResultInteractor: FlightSearchByNumberInteractor) {
    data class Param(
        val operatingAirline: String,
        val operatingNumber: String,
        val date: LocalDate,
        val flightDepartureAirportCityName: String,
    )

    /**
     * The departure city is not sent to the search; it only picks among the results, and an
     * exception thrown inside map reaches subscribers as an error of the returned Single.
     */
    fun findFlight(param: Param): Single<Flight> {
        return searchResultInteractor
            .searchByNumber(
                marketingAirlineIata = param.operatingAirline,
                flightNumber = param.operatingNumber,
                date = param.date
            )
            .map { flights -> selectMatchingFlight(flights, param) }
    }

    // Prefers the flight departing from the requested city, otherwise falls back to the first result.
    @Throws(Exception::class)
    private fun selectMatchingFlight(flights: List<Flight>, param: Param): Flight {
        // Example: with flights departing from cities A and B and a requested city of B, the B
        // flight is returned; with a requested city of C, the A flight is returned.
        return when {
            flights.isEmpty() ->
                throw Exception("flight not found")

            else ->
                flights.firstOrNull { flight ->
                    flight.departureAirport.cityName == param.flightDepartureAirportCityName
                } ?: flights.first()
        }
    }
}

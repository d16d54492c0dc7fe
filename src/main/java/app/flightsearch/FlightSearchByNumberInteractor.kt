package app.flightsearch

import Oz.s_2
import app.booking3.Flight
import org.joda.time.LocalDate

class FlightSearchByNumberInteractor(
    private val resultRepository: FlightSearchResultRepository,
    extendFlightSearchResultsWithMdsDataInteractor: ExtendFlightSearchResultsWithMdsDataInteractor
) : FlightSearchBase(extendFlightSearchResultsWithMdsDataInteractor) {

    /**
     * Arguments go to the repository as given, and the results are then extended with airport and
     * airline data.
     */
    fun searchByNumber(
        marketingAirlineIata: String,
        flightNumber: String,
        date: LocalDate
    ): s_2<List<Flight>> = resultRepository.searchByNumber(marketingAirlineIata, flightNumber, date)
        .m {
            extendFlights(it)
        }
}

package app.flightstatus.repository

import Oz.s_2
import app.booking3.Flight
import app.flightsearch.FlightSearchResultRepository
import com.ixlelia.lhgroupapp.flightstatus.data.FlightNotFoundException
import logging.Logger
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Each search wraps FlightStatusNetworkProvider with success and error logging, an empty-result
 * check and FlightStatusErrorMapper.
 */
class FlightStatusRepositoryImpl(
    private val flightStatusErrorMapper: FlightStatusErrorMapper,
    private val flightStatusNetworkProvider: FlightStatusNetworkProvider
) : FlightSearchResultRepository {

    /**
     * An empty list is logged and thrown as FlightNotFoundException. A non-empty list is returned
     * unchanged.
     */
    private fun List<Flight>.requireFlights() = if (isEmpty()) {
        Logger.log("Flight Status search FlightNotFoundException")
        throw FlightNotFoundException()
    } else this

    override fun searchByRoute(
        departureAirportIataCode: String,
        arrivalAirportIataCode: String,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): s_2<List<Flight>> =
        flightStatusNetworkProvider.searchByRoute(
            departureAirportIataCode, arrivalAirportIataCode, departureDateTimeFrom, departureDateTimeTo
        ).i {
            // The log repeats every search input so that a log line can be matched to its request.
            Logger.log("Successfully search by route " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo")
        }.h {
            // The log records the inputs together with the throwable's message, which may be null.
            Logger.log("Error search by route " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo "+
                        "message: ${it.message}")
        }.t {
            // An empty result throws here. The next lambda passes failures to
            // flightStatusErrorMapper, which gives 410 and 404 their own exception types.
            it.requireFlights()
        }.v { throwable ->
            s_2.k(flightStatusErrorMapper.map(throwable))
        }

    override fun searchByArrivalAirport(
        arrivalAirportIataCode: String,
        arrivalDateTimeFrom: LocalDateTime,
        arrivalDateTimeTo: LocalDateTime
    ): s_2<List<Flight>> =
        flightStatusNetworkProvider.searchByArrivalAirport(
            arrivalAirportIataCode, arrivalDateTimeFrom, arrivalDateTimeTo
        ).i {
            Logger.log("Successfully search by arrival airport" +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $arrivalDateTimeFrom" +
                        "departureDateTimeTo: $arrivalDateTimeTo")
        }.h {
            Logger.log("Error search by arrival airport " +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $arrivalDateTimeFrom" +
                        "departureDateTimeTo: $arrivalDateTimeTo "+
                        "message: ${it.message}")
        }.t {
            // This applies the same empty-result rule as the route search.
            it.requireFlights()
        }.v { throwable ->
            s_2.k(flightStatusErrorMapper.map(throwable))
        }

    /**
     * A number search takes a calendar date and not a time window like the airport searches.
     */
    override fun searchByNumber(
        flightOperator: String,
        flightNumber: String,
        flightDate: LocalDate
    ): s_2<List<Flight>> =
        flightStatusNetworkProvider.searchByNumber(flightOperator, flightNumber, flightDate).i {
            Logger.log("Successfully search by flight " +
                        "flightOperator: $flightOperator " +
                        "flightNumber: $flightNumber " +
                        "flightDate: $flightDate")
        }.h {
            Logger.log("Error search by flight " +
                        "flightOperator: $flightOperator " +
                        "flightNumber: $flightNumber " +
                        "flightDate: $flightDate"+
                        "message: ${it.message}")
        }.t {
            // This applies the same empty-result rule as the route search.
            it.requireFlights()
        }.v { throwable ->
            s_2.k(flightStatusErrorMapper.map(throwable))
        }

    override fun searchByDepartureAirport(
        departureAirportIataCode: String,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): s_2<List<Flight>> =
        flightStatusNetworkProvider.searchByDepartureAirport(
            departureAirportIataCode, departureDateTimeFrom, departureDateTimeTo
        ).i {
            Logger.log("Successfully search by departure airport " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo")
        }.h {
            Logger.log("Error search by search by departure airport " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo "+
                        "message: ${it.message}")
        }.t {
            // This applies the same empty-result rule as the route search.
            it.requireFlights()
        }.v { throwable ->
            s_2.k(flightStatusErrorMapper.map(throwable))
        }
}

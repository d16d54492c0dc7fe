/*
 * Implements four flight status searches with one shared pipeline, and each search passes its
 * arguments unchanged to the network provider. Each one logs success or failure with those
 * arguments, rejects an empty result list, and turns every error into an exception from
 * FlightStatusErrorMapper. The emptiness check runs after the logging, so an empty response is
 * first logged as a success and then fails. Because onErrorResumeNext comes last, the
 * FlightNotFoundException from that check also goes through the mapper, which always builds a new
 * exception.
 */
package app.flightstatus.repository

import io.reactivex.rxjava3.core.Single
import app.booking3.Flight
import app.flightsearch.FlightSearchResultRepository
import com.ixlelia.lhgroupapp.flightstatus.data.FlightNotFoundException
import logging.Logger
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Adapts FlightStatusNetworkProvider to FlightSearchResultRepository and keeps no state beyond its
 * two collaborators, so calls do not affect each other.
 */
class FlightStatusRepositoryImpl(
    private val flightStatusErrorMapper: FlightStatusErrorMapper,
    private val flightStatusNetworkProvider: FlightStatusNetworkProvider
) : FlightSearchResultRepository {

    /**
     * Throws instead of returning an error Single, and inside map RxJava turns the throw into an
     * onError signal, so the failure continues down the same chain.
     */
    private fun List<Flight>.requireFlights() = if (isEmpty()) {
        Logger.log("Flight Status search FlightNotFoundException")
        throw FlightNotFoundException()
    } else this

    override fun searchByRoute(
        departureAirportIataCode: String?,
        arrivalAirportIataCode: String?,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>> =
        flightStatusNetworkProvider.searchByRoute(
            departureAirportIataCode, arrivalAirportIataCode, departureDateTimeFrom, departureDateTimeTo
        ).doOnSuccess {
            Logger.log("Successfully search by route " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo")
        }.doOnError {
            // Runs only for provider failures, since it comes before map, while an empty list is
            // logged by requireFlights instead, and a null airport code prints as null.
            Logger.log("Error search by route " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo "+
                        "message: ${it.message}")
        }.map {
            // Example: the provider emits an empty list, doOnSuccess logs success, requireFlights
            // throws FlightNotFoundException, and onErrorResumeNext replaces it with the mapper's
            // result.
            it.requireFlights()
        }.onErrorResumeNext { throwable ->
            Single.error(flightStatusErrorMapper.map(throwable))
        }

    /**
     * Same chain as searchByRoute, searching only by arrival airport within an arrival time
     * window.
     */
    override fun searchByArrivalAirport(
        arrivalAirportIataCode: String?,
        arrivalDateTimeFrom: LocalDateTime,
        arrivalDateTimeTo: LocalDateTime
    ): Single<List<Flight>> =
        flightStatusNetworkProvider.searchByArrivalAirport(
            arrivalAirportIataCode, arrivalDateTimeFrom, arrivalDateTimeTo
        ).doOnSuccess {
            Logger.log("Successfully search by arrival airport" +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $arrivalDateTimeFrom" +
                        "departureDateTimeTo: $arrivalDateTimeTo")
        }.doOnError {
            Logger.log("Error search by arrival airport " +
                        "arrivalAirportIataCode: $arrivalAirportIataCode " +
                        "departureDateTimeFrom: $arrivalDateTimeFrom" +
                        "departureDateTimeTo: $arrivalDateTimeTo "+
                        "message: ${it.message}")
        }.map {
            it.requireFlights()
        }.onErrorResumeNext { throwable ->
            Single.error(flightStatusErrorMapper.map(throwable))
        }

    /**
     * Same chain, searching by operator and flight number on one date, and all three may be null
     * and are passed on as they are.
     */
    override fun searchByNumber(
        flightOperator: String?,
        flightNumber: String?,
        flightDate: LocalDate?
    ): Single<List<Flight>> =
        flightStatusNetworkProvider.searchByNumber(flightOperator, flightNumber, flightDate).doOnSuccess {
            Logger.log("Successfully search by flight " +
                        "flightOperator: $flightOperator " +
                        "flightNumber: $flightNumber " +
                        "flightDate: $flightDate")
        }.doOnError {
            Logger.log("Error search by flight " +
                        "flightOperator: $flightOperator " +
                        "flightNumber: $flightNumber " +
                        "flightDate: $flightDate"+
                        "message: ${it.message}")
        }.map {
            it.requireFlights()
        }.onErrorResumeNext { throwable ->
            Single.error(flightStatusErrorMapper.map(throwable))
        }

    /**
     * Same chain as searchByRoute, searching only by departure airport within a departure time
     * window.
     */
    override fun searchByDepartureAirport(
        departureAirportIataCode: String?,
        departureDateTimeFrom: LocalDateTime,
        departureDateTimeTo: LocalDateTime
    ): Single<List<Flight>> =
        flightStatusNetworkProvider.searchByDepartureAirport(
            departureAirportIataCode, departureDateTimeFrom, departureDateTimeTo
        ).doOnSuccess {
            Logger.log("Successfully search by departure airport " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo")
        }.doOnError {
            Logger.log("Error search by search by departure airport " +
                        "departureAirportIataCode: $departureAirportIataCode " +
                        "departureDateTimeFrom: $departureDateTimeFrom" +
                        "departureDateTimeTo: $departureDateTimeTo "+
                        "message: ${it.message}")
        }.map {
            it.requireFlights()
        }.onErrorResumeNext { throwable ->
            Single.error(flightStatusErrorMapper.map(throwable))
        }
}

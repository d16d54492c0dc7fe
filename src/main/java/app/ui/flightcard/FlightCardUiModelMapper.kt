/*
 * Builds FlightCardUiModel by handing each section (date and operator, airports, flight info,
 * aircraft, terminals) to its own injected mapper and assembling the results. A bare Flight and a
 * FlightBooking each have their own entry point. The booking path also computes the flight's phase
 * from the current time, and that phase feeds the terminals mapping.
 */
package app.ui.flightcard

import app.aircraft.ui.FlightItemMapper
import app.airport.AirportInfoUiModelMapper
import app.booking3.FlightBooking
import app.booking3.Flight
import app.dateoperator.DateOperatorUiMapper
import app.datetime.CurrentDateTime
import app.flightinfo.mapping.FlightInfoUiModelMapper
import bookings.FlightStateCalculator
import flight.model.FlightPhase
import cysatix.CysaTixSearchStatus
import ui.terminals.TerminalsUiModelMapper

class FlightCardUiModelMapper(
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
    private val terminalsUiModelMapper: TerminalsUiModelMapper,
    private val flightBookingPhaseLogic: FlightStateCalculator,
    private val timeProvider: CurrentDateTime,
    private val dateOperatorUiModelMapper: DateOperatorUiMapper,
    private val aircraftUIModelMapper: FlightItemMapper,
) {

    /**
     * Returns true only when the flight is not inactive, is first in its bound, and its phase is
     * before INFLIGHT; if any one of these fails, the result is false.
     */
    private fun isInFlightFirstInBound(
        flight: Flight,
        flightPhase: FlightPhase,
        isFirstFlightInBound: Boolean
    ): Boolean {
        return !flight.isInactive && isFirstFlightInBound && flightPhase.isBefore(FlightPhase.INFLIGHT)
    }

    /**
     * The airport and flight-info mappers use their flight variants here, and the nullable search
     * status reaches only the aircraft mapper.
     */
    fun createFromFlight(flight: Flight, cysaTixSearchStatus: CysaTixSearchStatus?): FlightCardUiModel {
        val flightId = flight.flightId
        val dateOperator = dateOperatorUiModelMapper.toUiModel(flight)
        val airportInfo = airportInfoUiModelMapper.mapFlight(flight)
        val flightInfo = flightInfoUiModelMapper.mapFlight(flight)
        val aircraft = aircraftUIModelMapper.map(flight, cysaTixSearchStatus)
        // A null disclaimer counts as no terminal change, because only an explicit true matches.
        val terminals = terminalsUiModelMapper.map(
            departureTerminal = flight.departure,
            arrivalTerminal = flight.arrival,
            hasTerminalChange = flight.disclaimer == true,
            isCancelled = !flight.isInactive
        )
        return FlightCardUiModel(flightId, airportInfo, flightInfo, dateOperator, aircraft, terminals)
    }

    fun createFromBooking(
        flightBooking: FlightBooking,
        flightIndex: Int,
        cysaTixSearchStatus: CysaTixSearchStatus?
    ): FlightCardUiModel {
        val flight = flightBooking.flight
        // The phase is evaluated against timeProvider.now on every call, so mapping the same
        // booking can give a different result later.
        val phase = flightBookingPhaseLogic.getFlightState(flight, timeProvider.now, false)
        val flightId = flight.flightId
        val dateOperator = dateOperatorUiModelMapper.toUiModel(flight)
        val airportInfo = airportInfoUiModelMapper.mapBooking(flightBooking)
        val flightInfo = flightInfoUiModelMapper.mapBooking(flightBooking)
        // Passes flightIndex == 0 as the first-in-bound flag, so any nonzero index makes this
        // argument false.
        val terminals = terminalsUiModelMapper.map(
            departureTerminal = flight.departure,
            arrivalTerminal = flight.arrival,
            hasTerminalChange = flight.disclaimer == true,
            isCancelled = isInFlightFirstInBound(flight, phase, flightIndex == 0)
        )
        val aircraft = aircraftUIModelMapper.map(flight, cysaTixSearchStatus)
        return FlightCardUiModel(flightId, airportInfo, flightInfo, dateOperator, aircraft, terminals)
    }

    fun mapFlights(flights: List<Flight>): List<FlightCardUiModel> {
        // Passes null status for each flight, so no search status reaches the aircraft mapper on
        // this path.
        return flights.map { createFromFlight(it, null) }
    }
}

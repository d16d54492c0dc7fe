/*
 * Builds AirportInfoUiModel values from three booking shapes: a whole bound, a single flight, or a
 * flight booking. Each mapping picks the icon from the transport type, maps both airports through
 * AirportUiModelMapper and formats the duration through FlightStatusDurationFormatter. The three
 * mappings differ mainly in where the cancellation flags come from.
 */
package app.airport

import app.airport.model.AirportUiModelMapper
import app.resource.DrawableIds
import app.booking.emptyString
import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.TransportType
import format.FlightStatusDurationFormatter

class AirportInfoUiModelMapper(
    private val airportUiModelMapper: AirportUiModelMapper,

    private val flightStatusDurationMapper: FlightStatusDurationFormatter
) {
    /**
     * With no else branch, this when compiles only while every TransportType value has an icon.
     */
    private fun iconFor(transportType: TransportType): Int = when (transportType) {
        TransportType.AIRCRAFT -> DrawableIds.AIRCRAFT
        TransportType.TRAIN -> DrawableIds.TRAIN
        TransportType.BUS -> DrawableIds.BUS
    }

    /**
     * Arrival counts as cancelled when the bound's last booking is cancelled. last() throws
     * NoSuchElementException if the bound has no bookings.
     */
    private val Bound.isArrivalCancelled: Boolean
        get() = flightBookings.last().isCancelled

    /**
     * Departure status comes from the first booking, in the same way the arrival status comes from
     * the last one.
     */
    private val Bound.isDepartureCancelled: Boolean
        get() = flightBookings.first().isCancelled

    /**
     * Airports come from the first segment's departure and the last segment's arrival, so a
     * multi-leg bound shows as one row. With showDuration false the duration is an empty string,
     * not null.
     */
    fun mapBound(bound: Bound, showDuration: Boolean = true): AirportInfoUiModel =
        AirportInfoUiModel(
            flightIcon = iconFor(bound.transportType),
            departureAirport = airportUiModelMapper.map(bound.firstSegment.departureAirport),
            arrivalAirport = airportUiModelMapper.map(bound.lastSegment.arrivalAirport),
            departureFlightCancelled = bound.isDepartureCancelled,
            arrivalFlightCancelled = bound.isArrivalCancelled,
            duration = if (showDuration) flightStatusDurationMapper.formatDuration(bound) else emptyString()
        )

    fun mapFlight(flight: Flight): AirportInfoUiModel =
        AirportInfoUiModel(
            flightIcon = iconFor(flight.transportType),
            departureAirport = airportUiModelMapper.map(flight.departureAirport),
            arrivalAirport = airportUiModelMapper.map(flight.arrivalAirport),
            departureFlightCancelled = flight.isCancelled,
            arrivalFlightCancelled = flight.isCancelled,
            duration = flightStatusDurationMapper.formatDuration(flight)
        )

    /**
     * Cancellation is read from the booking, not the flight, and both flags get the same value.
     */
    fun mapBooking(flightBooking: FlightBooking): AirportInfoUiModel {
        val flight = flightBooking.flight

        return AirportInfoUiModel(
            flightIcon = iconFor(flight.transportType),
            departureAirport = airportUiModelMapper.map(flight.departureAirport),
            arrivalAirport = airportUiModelMapper.map(flight.arrivalAirport),
            departureFlightCancelled = flightBooking.isCancelled,
            arrivalFlightCancelled = flightBooking.isCancelled,
            duration = flightStatusDurationMapper.formatDuration(flightBooking.flight)
        )
    }
}

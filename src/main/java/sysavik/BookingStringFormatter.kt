/*
 * Turns FlightBooking data into localized display strings for a flight-change card. Each public
 * getter fetches a resource from StringResources and fills it with values read by the private
 * helpers. Those helpers use the valueUnavailable text in place of any missing field. Walking time
 * is converted from seconds into an hours-and-minutes Period before it is formatted. The
 * changed-gate text is then post-processed so that a reported departure gate change swaps the
 * gate's asterisk markers for exclamation markers.
 */
package sysavik

import app.booking3.FlightBooking
import app.booking3.TransportType
import app.flightupdate.SysaVikHistory
import app.flightupdate.FlightUpdateType
import app.locale2.StringResources
import app.resources3.ResourceIds
import format.DateTimeFormatter2
import logging.Logger
import org.joda.time.Period

class BookingStringFormatter(
    private val stringProvider: StringResources,
    private val dateTimeFormatter: DateTimeFormatter2,
) {
    /**
     * Yields the valueUnavailable text when the booking has no transfer or no walking time, and
     * also when formatting throws.
     */
    private fun getWalkingTimeText(flightBooking: FlightBooking): String {
        val walkingTime = flightBooking.transfer?.walkingTime?.toInt()
        return if (walkingTime != null) {
            try {
                // Splits the seconds into whole hours and leftover minutes and drops any remaining
                // seconds: 4500 gives 1 hour (4500 / 3600) and 15 minutes (900 / 60), while 59
                // gives zero of each.
                dateTimeFormatter.formatPeriod(
                    Period.hours(walkingTime / SECONDS_IN_HOUR)
                        .withMinutes((walkingTime % SECONDS_IN_HOUR) / SECONDS_IN_MINUTE)
                )
            } catch (exception: Exception) {
                Logger.log("Error with parsing walking time duration $exception")
                stringProvider.getFormatted(ResourceIds.valueUnavailable)
            }
        } else {
            stringProvider.getFormatted(ResourceIds.valueUnavailable)
        }
    }

    /**
     * Reads the arrival gate; a null booking, flight, arrival or gate falls back to the
     * valueUnavailable text.
     */
    private fun getAirportName(flightBooking: FlightBooking?) =
        flightBooking?.flight?.arrival?.gate ?: stringProvider.getFormatted(ResourceIds.valueUnavailable)

    /**
     * Reads the arrival terminal, with the same null fallback as getAirportName.
     */
    private fun getAirportCode(flightBooking: FlightBooking?) =
        flightBooking?.flight?.arrival?.terminal ?: stringProvider.getFormatted(ResourceIds.valueUnavailable)

    private fun getDepartureTimeText(flightBooking: FlightBooking) =
        flightBooking.flight.departureTime?.let {
            dateTimeFormatter.format(
                localDateTime = it.toLocalDateTime()
            )
        } ?: stringProvider.getFormatted(ResourceIds.valueUnavailable)

    private fun getDepartureGate(flightBooking: FlightBooking) =
        flightBooking.flight.departure.gate ?: stringProvider.getFormatted(ResourceIds.valueUnavailable)

    private fun getArrivalGate(flightBooking: FlightBooking) =
        flightBooking.flight.arrival.gate ?: stringProvider.getFormatted(ResourceIds.valueUnavailable)

    // Marks the gate for highlighting when a departure gate change reports a different value
    private fun markGateChange(
        gate: String?,
        changedData: List<SysaVikHistory>,
        formattedString: String
    ) =
        if (changedData.firstOrNull { it.updateType == FlightUpdateType.DEPARTURE_GATE_CHANGE && it.lastValue != gate } != null) {
            // Runs only for a DEPARTURE_GATE_CHANGE entry whose lastValue differs from gate: with
            // gate B12 and lastValue A3, *B12* becomes !!B12!!. Text without that marker is left
            // unchanged. A null gate is interpolated as the text null.
            formattedString.replace("*$gate*", "!!$gate!!")
        } else {
            formattedString
        }

    fun getPreviousVehicleText(previousBooking: FlightBooking?): String {
        // A null booking, flight, aircraft or transport type counts as AIRCRAFT, so the flight
        // wording is the default.
        val resource = when (previousBooking?.flight?.aircraft?.transportType ?: TransportType.AIRCRAFT) {
            TransportType.AIRCRAFT -> ResourceIds.previousFlightGate
            TransportType.TRAIN -> ResourceIds.previousTrainGate
            TransportType.BUS -> ResourceIds.previousBusGate
        }
        // The terminal fills the first format argument and the gate the second.
        return stringProvider.getFormatted(
            resource,
            getAirportCode(previousBooking),
            getAirportName(previousBooking),
        )
    }

    fun getDepartureTimeLabel(flightBooking: FlightBooking) =
        stringProvider.getFormatted(
            ResourceIds.departureTime,
            getDepartureTimeText(flightBooking),
        )

    /**
     * Formats with the arrival gate as the first argument and the departure gate as the second.
     * The result goes to markGateChange, which is keyed on the departure gate.
     */
    fun getChangedGateText(currentBooking: FlightBooking, changedData: List<SysaVikHistory>) =
        markGateChange(
            gate = currentBooking.flight.departure.gate,
            changedData = changedData,
            formattedString = stringProvider.getFormatted(
                when (currentBooking.flight.aircraft?.transportType ?: TransportType.AIRCRAFT) {
                    TransportType.AIRCRAFT -> ResourceIds.newFlightGate
                    TransportType.TRAIN -> ResourceIds.newTrainGate
                    TransportType.BUS -> ResourceIds.newBusGate
                },
                getArrivalGate(currentBooking),
                getDepartureGate(currentBooking),
            )
        )

    fun getWalkingTimeLabel(flightBooking: FlightBooking) =
        stringProvider.getFormatted(
            ResourceIds.walkingTime,
            getWalkingTimeText(flightBooking),
        )

    fun getOriginCity(flightBooking: FlightBooking) =
        stringProvider.getFormatted(
            ResourceIds.originLabel,
            flightBooking.flight.origin.city,
        )

    /**
     * Uses the same originLabel resource as getOriginCity, filled with the IATA code instead of
     * the city.
     */
    fun getOriginCode(flightBooking: FlightBooking) =
        stringProvider.getFormatted(
            ResourceIds.originLabel,
            flightBooking.flight.origin.iataCode,
        )

    companion object {
        private const val SECONDS_IN_HOUR = 3600
        private const val SECONDS_IN_MINUTE = 60
    }
}

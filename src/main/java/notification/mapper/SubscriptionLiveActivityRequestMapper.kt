/*
 * Params holds the booking to follow, the bound's following booking and the leg label. map reads
 * the first passenger and the flight, takes the status names from the two status mappers, and
 * formats every time with format.
 */
package notification.mapper

import app.booking3.FlightBooking
import app.subscription.DeviceDataFactory
import com.ixlelia.lhgroupapp.notification.data.api.model.LiveActivityData
import com.ixlelia.lhgroupapp.notification.data.api.model.NextFlight
import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest
import datetime.DateFormatPattern
import livenotification.FlightStatusMapper
import livenotification.TravelStatusMapper
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Builds the live activity subscription of a flight: the device data and the flight's live data
 * (first passenger, gates, times, statuses, leg label, next flight of the bound). Returns null for a
 * booking without passengers, which has nothing to follow.
 */
class SubscriptionLiveActivityRequestMapper(
    private val deviceDataFactory: DeviceDataFactory,
    private val flightStatusMapper: FlightStatusMapper,
    private val travelStatusMapper: TravelStatusMapper,
) {

    /**
     * next may be null, and then the request carries no next flight.
     */
    data class Params(
        val upcoming: FlightBooking,
        val next: FlightBooking?,
        val legNumber: String,
    )

    fun map(params: Params): SubscriptionLiveActivityRequest? {
        val flightBooking = params.upcoming
        val flight = flightBooking.flight
        /**
         * Only the first passenger's seat, boarding group and names go into the request, so any
         * other passengers of the booking are not part of it.
         */
        val passenger = flightBooking.passengers.firstOrNull() ?: return null
        /**
         * Missing seat, boarding group, terminals and gates are sent as empty strings, while
         * boardingTime stays null when the flight has none. Departure and arrival times come from
         * getBestTime, and scheduledDepartureTime from the scheduled time.
         */
        return SubscriptionLiveActivityRequest(
            deviceData = deviceDataFactory.buildDeviceData(),
            liveActivityData = LiveActivityData(
                seat = passenger.seat.orEmpty(),
                boardingGroup = passenger.boardingGroup.orEmpty(),
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                pnr = flightBooking.tripPnr,
                flightStatus = flightStatusMapper.map(flight).name,
                terminal = flight.departure.terminal.orEmpty(),
                gate = flight.departure.gate.orEmpty(),
                arrivalTerminal = flight.arrival.terminal.orEmpty(),
                arrivalGate = flight.arrival.gate.orEmpty(),
                operatingFlightNumber = flight.operatingFlightNumber.toString(),
                departureAirport = flight.departureAirport.iataCode,
                arrivalAirport = flight.arrivalAirport.iataCode,
                bestDepartureTime = format(flight.departure.getBestTime()),
                scheduledDepartureTime = format(flight.departure.scheduledTime),
                bestArrivalTime = format(flight.arrival.getBestTime()),
                boardingTime = flight.boardingTime?.let(::format),
                travelStatus = travelStatusMapper.map(flight).name,
                legNumber = params.legNumber,
                nextFlight = params.next?.flight?.let { next ->
                    NextFlight(
                        operatingFlightNumber = next.operatingFlightNumber.toString(),
                        departureAirport = next.departureAirport.iataCode,
                        arrivalAirport = next.arrivalAirport.iataCode,
                        departureTime = format(next.departure.getBestTime()),
                    )
                },
            ),
        )
    }

    /**
     * Builds the formatter from the DEFAULT_DATE_TIME_WITH_TIMEZONE pattern on each call. The zone
     * printed is the one the given DateTime carries.
     */
    private fun format(dateTime: DateTime): String =
        DateTimeFormat.forPattern(DateFormatPattern.DEFAULT_DATE_TIME_WITH_TIMEZONE.pattern).print(dateTime)
}

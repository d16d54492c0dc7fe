/*
 * Turns a flight, its passengers and a bound id into the data that a live notification displays.
 * The two mappers supply the flight status and the travel status, the flight supplies the
 * airports, gates, terminals and times, and the first passenger supplies the personal fields. When
 * required values are missing, the result is null, not a partly filled object.
 */
package app.notification.live

import app.booking3.Flight
import app.booking3.Passenger
import app.flightstatus4.LiveNotificationData
import livenotification.FlightStatusMapper
import liveactivity.TravelStatus
import livenotification.TravelStatusMapper

class LiveNotificationDataFactory(
    private val liveNotificationFlightStatusMapper: FlightStatusMapper,
    private val liveNotificationTravelStatusMapper: TravelStatusMapper,
) {

    @Suppress("LongParameterList")
    fun createNotificationData(
        notificationId: Int,
        boundId: String?,
        flight: Flight,
        passengers: List<Passenger>,
        legNumber: String,
        overrideTravelStatus: TravelStatus?,
    ): LiveNotificationData? {
        val departureDateTime = flight.departure.scheduledTime
        val arrivalDateTime = flight.arrivalTime

        // Returns null if the bound id, the scheduled departure time or the arrival time is null.
        // For example, a flight without a scheduled departure produces no notification, even when
        // boundId is set.
        return if ((boundId != null) && (departureDateTime != null) && (arrivalDateTime != null)) {
            // Only the first passenger's seat, boarding group and name are shown. With an empty
            // list these fields become empty strings. multiPassenger is true only when there are
            // two or more passengers.
            val passenger = passengers.firstOrNull()
            // Airport titles are the city names. A flight without a boarding time shows its
            // scheduled departure instead. A non-null overrideTravelStatus takes precedence over
            // the mapped status.
            LiveNotificationData(
                id = notificationId,
                boundId = boundId,
                flightId = flight.id,
                seat = passenger?.seat ?: "",
                boardingGroup = passenger?.boardingGroup ?: "",
                firstName = passenger?.firstName ?: "",
                lastName = passenger?.lastName ?: "",
                multiPassenger = passengers.size > 1,
                flightStatus = liveNotificationFlightStatusMapper.map(flight),
                terminal = flight.departure.terminal,
                gate = flight.departure.gate,
                arrivalTerminal = flight.arrival.terminal,
                arrivalGate = flight.arrival.gate,
                operatingFlightNumber = flight.operatingFlightNumber.toString(),
                departureAirportTitle = flight.departureAirport.cityName,
                arrivalAirportTitle = flight.arrivalAirport.cityName,
                departureAirport = flight.departureAirport.iataCode,
                arrivalAirport = flight.arrivalAirport.iataCode,
                bestDepartureTime = flight.departureTime,
                scheduledDepartureTime = departureDateTime,
                bestArrivalTime = arrivalDateTime,
                boardingTime = flight.boardingTime ?: departureDateTime,
                travelStatus = overrideTravelStatus ?: liveNotificationTravelStatusMapper.map(flight),
                legNumber = legNumber
            )
        } else {
            // Callers must treat null as "no notification for this flight."
            null
        }
    }
}

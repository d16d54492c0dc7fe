package app.notification.live

import app.booking3.Flight
import app.booking3.Passenger
import app.flightstatus4.LiveNotificationData
import livenotification.FlightStatusMapper
import livenotification.TravelStatus
import livenotification.TravelStatusMapper

/**
 * Builds live notification data from a flight and the passengers booked on it.
 */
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
        val departureDateTime = flight.departure.scheduledDateTime
        val arrivalDateTime = flight.arrivalDateTime

        // Returns null unless boundId, the scheduled departure and the arrival time are all
        // present. No other field is required.
        return if ((boundId != null) && (departureDateTime != null) && (arrivalDateTime != null)) {
            // Only the first passenger's seat, boarding group and name are used. An empty list
            // yields empty strings, and multiplePassengers is true only for two or more
            // passengers.
            val passenger = passengers.firstOrNull()
            // Marketing carrier and number come from departure, and operating ones from arrival;
            // missing codes become empty strings. A non-null overrideTravelStatus takes precedence
            // over the mapped status.
            LiveNotificationData(
                notificationId = notificationId,
                boundId = boundId,
                flightId = flight.id,
                lastSeat = passenger?.seat ?: "",
                lastBoardingGroup = passenger?.boardingGroup ?: "",
                lastPassengerFirstName = passenger?.firstName ?: "",
                lastPassengerLastName = passenger?.lastName ?: "",
                multiplePassengers = passengers.size > 1,
                flightStatus = liveNotificationFlightStatusMapper.map(flight.status, flight.statusDetails),
                marketingCarrier = flight.departure.carrierCode ?: "",
                marketingFlightNumber = flight.departure.flightNumber ?: "",
                operatingCarrier = flight.arrival.carrierCode ?: "",
                operatingFlightNumber = flight.arrival.flightNumber ?: "",
                flightNumber = flight.operatingFlightNumber.toString(),
                departureAirport = flight.departureAirport.code,
                arrivalAirport = flight.arrivalAirport.code,
                departureCountry = flight.departureAirport.countryCode,
                arrivalCountry = flight.arrivalAirport.countryCode,
                departureScheduledDateTime = departureDateTime,
                departureGate = flight.departure.gate,
                arrivalTerminal = flight.arrival.terminal,
                arrivalScheduledDateTime = arrivalDateTime,
                travelStatus = overrideTravelStatus ?: liveNotificationTravelStatusMapper.map(flight),
                legNumber = legNumber
            )
        } else {
            null
        }
    }
}

package trackingdata

import app.booking3.Bound
import org.joda.time.format.DateTimeFormat
import tracking.BoundTrackingData

/**
 * The tracking parameters of a bound (no fare bundle): route (first origin, last destination), scheduled departure
 * and arrival, travellers, number of stops, and the carriers (marketing ones, then operating
 * ones) of its flights. An empty bound gives BoundTrackingData.empty().
 */
class BoundTrackingDataMapper {

    fun map(bound: Bound): BoundTrackingData {
        val first = bound.flightBookings.firstOrNull() ?: return BoundTrackingData.empty()
        val last = bound.flightBookings.last()
        val flights = bound.flightBookings.map { it.flight }
        return BoundTrackingData(
            // A bound holds no fare bundle.
            bundle = "",
            bookingClass = first.passengers.firstOrNull()?.bookingClass?.code.orEmpty(),
            origin = first.flight.departureAirport.iataCode,
            destination = last.flight.arrivalAirport.iataCode,
            departure = DATE_FORMAT.print(first.flight.departure.scheduledTime),
            arrival = DATE_FORMAT.print(last.flight.arrival.scheduledTime),
            passengersTotal = first.passengers.size.toString(),
            layover = (bound.flightBookings.size - 1).toString(),
            carrierCodes = flights.joinToString(SEPARATOR) { it.airline.iataCode },
            opCarrier = flights.joinToString(SEPARATOR) { it.operatingAirline.iataCode },
        )
    }

    private companion object {
        val DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        const val SEPARATOR = ","
    }
}

/*
 * Decides whether a booking response trip is complete enough to map, checking its formats top-down
 * from trip to bound to flight to event. Each check parses a value and treats an
 * `IllegalArgumentException` as invalid, stopping at the first failure. `BookingMapper` drops
 * trips that fail.
 */
package app.booking.response

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBound
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseEvent
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlight
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTrip
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat

object TripValidator {
    /**
     * Requires the `yyyy-MM-dd'T'HH:mmZ` layout, with minutes as the smallest unit and a zone
     * offset.
     */
    private fun isDateTime(date: String): Boolean {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZ")
        return try {
            formatter.parseDateTime(date)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun isDate(date: String): Boolean {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        return try {
            formatter.parseLocalDate(date)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Accepts whatever `Period.parse` accepts, which is the ISO period format.
     */
    private fun isDuration(period: String): Boolean {
        return try {
            Period.parse(period)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * A bound needs a parseable duration and at least one flight, and every flight must pass
     * `isFlightValid`.
     */
    private fun isBoundValid(bound: BookingResponseBound): Boolean {
        try {
            Period.parse(bound.duration)
        } catch (e: IllegalArgumentException) {
            return false
        }
        if (bound.flights.isEmpty()) return false

        bound.flights.forEach { flight ->
            if (isFlightValid(flight) == false) {
                return false
            }
        }
        return true
    }

    private fun isEventValid(event: BookingResponseEvent): Boolean {
        if (!isDateTime(event.scheduledTime)) return false
        return true
    }

    /**
     * Checks the flight's date, both scheduled times and its duration.
     */
    private fun isFlightValid(flight: BookingResponseFlight): Boolean {
        if (!isDate(flight.date)) return false
        if (!isEventValid(flight.departure)) return false
        if (!isEventValid(flight.arrival)) return false
        if (!isDuration(flight.duration)) return false
        return true
    }

    /**
     * A trip with no bounds is rejected, as is any trip where even one bound fails.
     */
    fun isTripValid(trip: BookingResponseTrip): Boolean {
        if (trip.bounds.isEmpty()) return false
        trip.bounds.forEach { bound ->
            if (isBoundValid(bound) == false) {
                return false
            }
        }
        return true
    }
}

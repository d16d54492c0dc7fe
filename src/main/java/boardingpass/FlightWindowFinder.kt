package boardingpass

import app.booking3.Bound
import app.booking3.Trip
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import dagger.Lazy
import org.joda.time.Interval

class FlightWindowFinder(private val now: Lazy<DateTime>) {

    private fun nowUtc() = now.get().toDateTime(DateTimeZone.UTC)

    /**
     * checks if flight is in time-range: 48 hours before departure, 24 hours after arrival
     */
    fun hasFlightInWindow(trip: Trip): Boolean = findFlightInWindow(trip) != null


    /**
     * returns the first Bound in [trip] whose time-range contains the current time
     */
    fun findFlightInWindow(trip: Trip): Bound? = trip.bounds.find { bound ->
        val boundStart = bound.firstSegment.departure.dateTime.toDateTime(DateTimeZone.UTC).minusHours(48)
        // The window runs from 48 hours before the first segment departs to 24 hours after the
        // last segment arrives, all in UTC.
        val boundEnd = bound.lastSegment.arrival.dateTime.toDateTime(DateTimeZone.UTC).plusHours(24)

        // Bounds are checked in list order, so the first matching bound wins.
        Interval(boundStart, boundEnd).contains(nowUtc())
    }

    companion object

}

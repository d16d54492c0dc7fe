package subscription

import app.booking3.Flight
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import dagger.Lazy

class FlightUpdateWindowChecker(
    private val now: Lazy<DateTime>
) {
    private fun nowUtc() = now.get().toDateTime(DateTimeZone.UTC)

    // The window has expired once the leg departed more than a day ago.
    fun isFlightWindowExpired(flight: Flight): Boolean {
        // Strictly before: a leg that departed exactly one day ago is not yet expired. In UTC that
        // day is always 24 hours.
        return flight.departure.dateTime.toDateTime(DateTimeZone.UTC).isBefore(nowUtc().plusDays(-1))
    }
}

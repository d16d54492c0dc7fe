package subscription

import app.booking3.Trip
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import dagger.Lazy

class TripSubscriptionWindowChecker(
    private val now: Lazy<DateTime>
) {

    // A trip qualifies while its departure is still more than one minute away.
    fun isTripInSubscriptionWindow(trip: Trip): Boolean {
        val nowTime = now.get().toDateTime(DateTimeZone.UTC)
        // Strictly after, so a departure exactly one minute from now is outside the window.
        return trip.departureDate.toDateTime(DateTimeZone.UTC).isAfter(nowTime.plusMinutes(1))
    }
}

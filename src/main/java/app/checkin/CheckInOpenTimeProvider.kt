/*
 * Delegates the open-time calculation to CheckInOpenDateLogic and re-expresses the result in a
 * caller-given zone; withZone keeps the same instant and changes only the displayed fields.
 */
package app.checkin

import app.booking3.Flight
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CheckInOpenTimeProvider(
    private val checkInOpenDateLogic: CheckInOpenDateLogic
) {
    private fun calculateOpenTime(flight: Flight): DateTime {
        return checkInOpenDateLogic.calculateOpenTime(flight)
    }

    fun getOpenTimeInZone(flight: Flight, zone: DateTimeZone): DateTime {
        return calculateOpenTime(flight).withZone(zone)
    }
}

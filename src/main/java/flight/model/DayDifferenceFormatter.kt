/*
 * Formats how many calendar days a date lies from a reference date, as a suffix for display.
 */
package flight.model

import org.joda.time.DateTime
import org.joda.time.Days

class DayDifferenceFormatter() {
    fun formatDayOffset(dateToDisplay: DateTime, referenceDate: DateTime): String {
        val dayDifference = Days.daysBetween(referenceDate.toLocalDate(), dateToDisplay.toLocalDate())
            .days

        // Times are dropped first, so one day later gives " +1", two days earlier gives " -2", and
        // the same day gives "".
        return when {
            dayDifference == 0 -> ""
            dayDifference > 0 -> " +$dayDifference"
            else -> " $dayDifference"
        }
    }
}

package app.lounge.status

import app.datetime.CurrentDateTime
import app.time.Weekday
import oe.OpeningHoursEntry
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

class LoungeOpenStatusEvaluator(private val currentDateTime: CurrentDateTime) {

    /**
     * True when it is now [day] at the lounge (in [timeZone]) and the time lies inside the entry's
     * range. As in OpenNowFilter, both bounds are exclusive and an entry missing either time never
     * counts as open.
     */
    fun isOpen(entry: OpeningHoursEntry, day: Weekday, timeZone: DateTimeZone): Boolean {
        val now = currentDateTime.nowInZone(timeZone)
        // Joda numbers the days from Monday = 1, the order of Weekday.
        if (Weekday.entries[now.dayOfWeek - 1] != day) return false
        val openingTime = entry.openingTime ?: return false
        val closingTime = entry.closingTime ?: return false
        val currentTime: LocalTime = now.toLocalTime()
        return currentTime.isAfter(openingTime) && currentTime.isBefore(closingTime)
    }
}

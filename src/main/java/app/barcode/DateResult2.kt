/*
 * Holds a calendar date whose day and month may be missing, with equality and hashing over all
 * three parts. toDate turns it into a java.util.Date at midnight in the default time zone.
 */
package app.barcode

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

public class DateResult2 constructor(
    val day: Int?,
    val month: Int?,
    val year: Int
) {

    private fun convertToDate(timeZone: TimeZone): Date {
        val cal = Calendar.getInstance(timeZone)
        // The instance starts at the current moment, so every time-of-day field is cleared to get
        // midnight.
        cal.set(Calendar.MILLISECOND, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        // A missing day or month becomes 1, so a year-only 2020 gives 1 January 2020; lenient
        // Calendar rolls day 31 of February into March.
        cal.set(Calendar.DAY_OF_MONTH, day ?: 1)
        cal.set(Calendar.MONTH, (month ?: 1) - 1) // January is month 0
        cal.set(Calendar.YEAR, year)

        return cal.time
    }

    /**
     * Returns this [DateResult2] as an instance of [java.util.Date], using the default [TimeZone].
     * Hours, minutes, seconds and milliseconds are always 0.
     */
    @JvmSynthetic
    public fun toDate(): Date = convertToDate(timeZone = TimeZone.getDefault())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateResult2

        if (day != other.day) return false
        if (month != other.month) return false
        return year == other.year
    }

    /**
     * A null day or month adds 0; day 5, month 3, year 2020 hash to (5*31+3)*31+2020 = 6918.
     */
    override fun hashCode(): Int {
        var result = day ?: 0
        result = 31 * result + (month ?: 0)
        result = 31 * result + year
        return result
    }
}

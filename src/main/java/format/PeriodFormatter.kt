package format

import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.Period
import org.joda.time.format.PeriodFormat
import java.util.Locale

/**
 * Formats the time elapsed from [DateTime] `from` to `to` in words of the device language, in its
 * largest whole unit: "5 minutes", "2 hours", "3 days".
 */
class PeriodFormatter {

    fun format(from: DateTime, to: DateTime): String {
        val minutes = Minutes.minutesBetween(from, to).minutes.coerceAtLeast(0)
        val period = when {
            minutes >= MINUTES_PER_DAY -> Period.days(minutes / MINUTES_PER_DAY)
            minutes >= MINUTES_PER_HOUR -> Period.hours(minutes / MINUTES_PER_HOUR)
            else -> Period.minutes(minutes)
        }
        return PeriodFormat.wordBased(Locale.getDefault()).print(period)
    }

    private companion object {
        const val MINUTES_PER_HOUR = 60
        const val MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR
    }
}

/*
 * Measures the gap between the provider's current moment and a given start date, as whole calendar
 * days or as a year-month-day-time period.
 */
package app.datetime

import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Period
import org.joda.time.PeriodType

class DateDifference(private val now: Provider<DateTime>) {

    fun daysSince(startDate: DateTime): Int {
        val today = now.get()
        // Moves startDate into the current moment's zone so both local dates are read on the same
        // calendar; counting runs from today to startDate, so a startDate two days ahead gives 2.
        val otherDate = startDate.withZone(today.zone)

        return Days.daysBetween(today.toLocalDate(), otherDate.toLocalDate()).days
    }

    fun periodSince(startDate: DateTime): Period {
        // Seconds and milliseconds are zeroed first, so the period's seconds and millis come only
        // from startDate.
        val today = now.get().withSecondOfMinute(0).withMillisOfSecond(0)
        return Period(today, startDate, PeriodType.yearMonthDayTime())
    }
}

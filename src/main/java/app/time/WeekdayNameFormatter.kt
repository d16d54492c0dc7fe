/*
 * Gives the full weekday name for a Weekday in the requested locale, using the JDK date symbols.
 */
package app.time

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class WeekdayNameFormatter {
    fun getDayName(
        day: Weekday,
        locale: Locale,
    ): String {
        // The enum ordinal can't index the symbols, since MON is ordinal 0 but Calendar.MONDAY is
        // 2 in Calendar's Sunday-first numbering.
        val calendarWeekday =
            when (day) {
                Weekday.MON -> Calendar.MONDAY
                Weekday.TUE -> Calendar.TUESDAY
                Weekday.WED -> Calendar.WEDNESDAY
                Weekday.THU -> Calendar.THURSDAY
                Weekday.FRI -> Calendar.FRIDAY
                Weekday.SAT -> Calendar.SATURDAY
                Weekday.SUN -> Calendar.SUNDAY
            }
        // weekdays holds the full names, for example Monday for Locale.ENGLISH, not the short
        // forms.
        return DateFormatSymbols.getInstance(locale).weekdays[calendarWeekday]
    }
}

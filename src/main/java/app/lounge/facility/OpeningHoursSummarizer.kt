/*
 * Turns one weekday's opening-hours entries into at most one display row. The row holds the
 * localized day name followed by every time range, plus an open flag. A day with no entries yields
 * an empty list, so callers can flatten the results over all days without checking for gaps.
 */
package app.lounge.facility

import app.lounge.status.LoungeOpenStatusEvaluator
import app.time.Weekday
import app.time.WeekdayNameFormatter
import app.locale5.LocaleResolver
import app.lounge4.LoungeOpeningTimeItem
import oe.OpeningHoursEntry
import org.joda.time.DateTimeZone

class OpeningHoursSummarizer(
    private val localeProvider: LocaleResolver,
    private val dayOfWeekLocalizer: WeekdayNameFormatter,
    private val loungeOpenStatusEvaluator: LoungeOpenStatusEvaluator,
) {
    /**
     * A missing time leaves its side blank, so an entry with only a closing time of 18:00 gives "
     * - 18:00".
     */
    private fun formatTimeRange(dayOpeningHoursEntry: OpeningHoursEntry): CharSequence =
        "${dayOpeningHoursEntry.openingTime?.formatTime() ?: ""} - ${dayOpeningHoursEntry.closingTime?.formatTime() ?: ""}"

    fun summarize(
        dayOpeningHoursEntry: Map.Entry<Weekday, List<OpeningHoursEntry>>,
        timeZone: DateTimeZone,
    ): List<LoungeOpeningTimeItem> =
        if (dayOpeningHoursEntry.value.isEmpty()) {
            emptyList()
        } else {
            // Ranges keep list order, e.g. "06:00 - 10:00 & 14:00 - 22:00".
            val timeRangesFormatted =
                dayOpeningHoursEntry.value.joinToString(" & ") { formatTimeRange(it) }
            val dayOfWeekLocalized =
                dayOfWeekLocalizer.getDayName(dayOpeningHoursEntry.key, localeProvider.getSupportedLocale())
            // The day is marked open as soon as any one range is open per the evaluator in the
            // given time zone.
            val isDayOpen =
                dayOpeningHoursEntry.value.any { loungeOpenStatusEvaluator.isOpen(it, dayOpeningHoursEntry.key, timeZone) }
            listOf(LoungeOpeningTimeItem("$dayOfWeekLocalized $timeRangesFormatted", isDayOpen))
        }
}

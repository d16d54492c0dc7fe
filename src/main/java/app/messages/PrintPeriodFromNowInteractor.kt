/*
 * Formats the span between a given date and now, reading the current time on each call.
 */
package app.messages

import app.datetime.CurrentDateTime
import format.PeriodFormatter
import org.joda.time.DateTime

class PrintPeriodFromNowInteractor(
    private val periodFormatter: PeriodFormatter,
    private val currentDateTimeProvider: CurrentDateTime,
) {
    fun format(date: DateTime): String {
        return periodFormatter.format(date, currentDateTimeProvider.getNow())
    }
}

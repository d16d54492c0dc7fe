package dates

import datetime.ScreenDateTimeFormatter
import org.joda.time.LocalDate

/**
 * Formats the date a search form shows with the screen's formatter.
 */
object DateFormatter {

    fun format(formatter: ScreenDateTimeFormatter, date: LocalDate): String = formatter.formatDate(date)
}

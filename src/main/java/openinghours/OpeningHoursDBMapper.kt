package openinghours

import app.time.Weekday
import oe.OpeningHoursEntry
import org.joda.time.LocalTime

/**
 * Stores a lounge's weekly opening hours in one text column, e.g. "MON=06:00-12:00,14:00-22:00;TUE=".
 * Days are separated by ';', ranges by ',', and a missing opening or closing time is left empty.
 */
class OpeningHoursDBMapper {

    fun toDbString(openingHours: Map<Weekday, List<OpeningHoursEntry>>?): String? =
        openingHours?.entries?.joinToString(DAY_SEPARATOR) { (day, entries) ->
            day.name + DAY_ASSIGN + entries.joinToString(RANGE_SEPARATOR) { entry ->
                entry.openingTime.toText() + TIME_SEPARATOR + entry.closingTime.toText()
            }
        }

    /**
     * Reverses toDbString; a null column stays null and an empty one gives an empty map.
     */
    fun toOpeningHours(dbString: String?): Map<Weekday, List<OpeningHoursEntry>>? {
        if (dbString == null) return null
        if (dbString.isEmpty()) return emptyMap()
        return dbString.split(DAY_SEPARATOR).associate { day ->
            val weekday = Weekday.valueOf(day.substringBefore(DAY_ASSIGN))
            val ranges = day.substringAfter(DAY_ASSIGN)
            val entries = if (ranges.isEmpty()) emptyList() else ranges.split(RANGE_SEPARATOR).map { range ->
                OpeningHoursEntry(
                    openingTime = range.substringBefore(TIME_SEPARATOR).toLocalTime(),
                    closingTime = range.substringAfter(TIME_SEPARATOR).toLocalTime(),
                )
            }
            weekday to entries
        }
    }

    private fun LocalTime?.toText(): String = this?.toString(TIME_PATTERN).orEmpty()

    private fun String.toLocalTime(): LocalTime? = if (isEmpty()) null else LocalTime.parse(this)

    private companion object {
        const val DAY_SEPARATOR = ";"
        const val DAY_ASSIGN = "="
        const val RANGE_SEPARATOR = ","
        const val TIME_SEPARATOR = "-"
        const val TIME_PATTERN = "HH:mm"
    }
}

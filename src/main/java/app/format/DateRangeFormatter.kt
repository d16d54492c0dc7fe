/*
 * Turns a departure and arrival time pair into one display string whose shape follows the
 * DisplayMode: the date alone, a time range, the date with a time range, or nothing. Both values
 * are parsed again as ZonedDateTime and formatted in the device's default locale.
 */
package app.format

import app.lantador.ui.DisplayMode
import app.booking.emptyString
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateRangeFormatter {

    companion object {
        fun formatRange(
            departureDateTime: OffsetDateTime,
            arrivalDateTime: OffsetDateTime,
            dateVariant: DisplayMode
        ): String {
            // The offset is kept as printed, so each time appears in its own offset and is not
            // converted to a common zone.
            val departure = ZonedDateTime.parse(departureDateTime.toString())
            val arrival = ZonedDateTime.parse(arrivalDateTime.toString())
            val dateFormat = DateTimeFormatter.ofPattern(
                "EEE, dd MMM",
                Locale.getDefault()
            )
            val timeFormat = DateTimeFormatter.ofPattern(
                "HH:mm",
                Locale.getDefault()
            )
            // Only the departure date ever appears, so DATE_TIME for 09:05 to 11:40 gives the
            // weekday, day and month, then "09:05 - 11:40".
            return when (dateVariant) {
                DisplayMode.DATE -> departure.format(dateFormat)
                DisplayMode.TIME -> {
                    "${departure.format(timeFormat)} - ${arrival.format(timeFormat)}"
                }

                DisplayMode.DATE_TIME -> {
                    "${departure.format(dateFormat)} ${departure.format(timeFormat)} - ${arrival.format(timeFormat)}"
                }

                DisplayMode.NONE -> emptyString()
            }

        }
    }
}

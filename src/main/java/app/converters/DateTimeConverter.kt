/*
 * Room stores DateTime as text with milliseconds and a numeric offset, and parses it back keeping
 * that offset.
 */
package app.converters

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateTimeConverter {

    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    @TypeConverter
    @JvmStatic
    fun formatDateTime(dateTime: DateTime?): String? {
        return dateTime?.let { formatter.print(dateTime) }
    }

    @TypeConverter
    @JvmStatic
    fun parseDateTime2(value: String?): DateTime? {
        // withOffsetParsed keeps the stored offset as the zone, so text ending in +0200 yields a
        // +02:00 DateTime rather than the default zone.
        return value?.let { formatter.withOffsetParsed().parseDateTime(it) }
    }
}

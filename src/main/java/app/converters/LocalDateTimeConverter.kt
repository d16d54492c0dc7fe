/*
 * Writes a LocalDateTime as ISO text with milliseconds and no offset; LocalDateTime.parse reads
 * that same ISO form back.
 */
package app.converters

import androidx.room.TypeConverter
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

object LocalDateTimeConverter {

    @TypeConverter
    @JvmStatic
    fun formatLocalDateTime(localDateTime: LocalDateTime?): String? =
            localDateTime?.let { DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(it) }

    @TypeConverter
    @JvmStatic
    fun parseLocalDateTime(value: String?): LocalDateTime? {
        return value?.let { LocalDateTime.parse(it) }
    }
}

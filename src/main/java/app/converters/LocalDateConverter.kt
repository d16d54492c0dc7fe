/*
 * Stores a LocalDate as whole seconds since the epoch, taken at the start of that day in the
 * default time zone.
 */
package app.converters

import androidx.room.TypeConverter
import org.joda.time.LocalDate

object LocalDateConverter {
    private const val MILLIS_PER_SECOND = 1000

    @TypeConverter
    @JvmStatic
    fun toEpochSeconds(date: LocalDate?): Long? {
        // In UTC, for example, 1970-01-02 starts at 86400000 ms and is stored as 86400;
        // fromEpochSeconds multiplies back and reads the date in the same default zone.
        return date?.toDateTimeAtStartOfDay()?.millis?.div(MILLIS_PER_SECOND)
    }

    @TypeConverter
    @JvmStatic
    fun fromEpochSeconds(value: Long?): LocalDate? {
        return value?.let { LocalDate(it * MILLIS_PER_SECOND) }
    }
}

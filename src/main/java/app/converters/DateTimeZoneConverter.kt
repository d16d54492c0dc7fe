/*
 * Room stores a DateTimeZone by its ID and rebuilds it with forID, which throws for an
 * unrecognised ID. Null stays null in both directions.
 */
package app.converters

import androidx.room.TypeConverter
import org.joda.time.DateTimeZone

object DateTimeZoneConverter {

    @TypeConverter
    @JvmStatic
    fun toId(dateTimeZone: DateTimeZone?): String? {
        return dateTimeZone?.id
    }

    @TypeConverter
    @JvmStatic
    fun fromId(value: String?): DateTimeZone? {
        return value?.let { DateTimeZone.forID(value) }
    }
}

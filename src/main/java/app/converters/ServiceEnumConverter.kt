package app.converters

import androidx.room.TypeConverter
import app.booking3.TransportType

/**
 * Room stores TransportType by its constant name and reads it back with valueOf, which throws for
 * unknown names.
 */
object ServiceEnumConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: TransportType): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): TransportType {
        return TransportType.valueOf(value)
    }
}

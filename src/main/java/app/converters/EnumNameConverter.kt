package app.converters

import androidx.room.TypeConverter
import app.airport2.LocationKind

/**
 * Room stores LocationKind by its constant name and reads it back with valueOf, which throws for
 * unknown names.
 */
object EnumNameConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: LocationKind): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): LocationKind {
        return LocationKind.valueOf(value)
    }
}

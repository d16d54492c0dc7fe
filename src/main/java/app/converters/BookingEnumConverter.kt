/*
 * Room stores SyncStatus by its constant name and reads it back with valueOf, which throws for an
 * unknown name.
 */
package app.converters

import androidx.room.TypeConverter
import trip.SyncStatus

object BookingEnumConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: SyncStatus): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): SyncStatus {
        return SyncStatus.valueOf(value)
    }
}

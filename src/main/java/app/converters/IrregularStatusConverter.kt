/*
 * Maps DisruptionType to its message text and back. Reading scans all values for an exact,
 * case-sensitive match and returns null for null or unmatched text.
 */
package app.converters

import androidx.room.TypeConverter
import app.flight.status.DisruptionType

object IrregularStatusConverter {
    @TypeConverter
    @JvmStatic
    fun fromIrregularStatusCode(irregStatus: String?): DisruptionType? {
        for (value in DisruptionType.values()) {
            if (irregStatus == value.message) return value
        }
        return null
    }

    @TypeConverter
    @JvmStatic
    fun toIrregularStatusCode(irregStatus: DisruptionType?): String? {
        return irregStatus?.message
    }
}

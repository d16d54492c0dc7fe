/*
 * Maps FlightPunctuality to its message text and back. Reading scans all values for an exact,
 * case-sensitive match and returns null for null or unmatched text.
 */
package app.converters

import androidx.room.TypeConverter
import app.flight.status.FlightPunctuality

object FlightStatusConverter {
    @TypeConverter
    @JvmStatic
    fun fromFlightStatusCode(flightStatus: String?): FlightPunctuality? {
        for (value in FlightPunctuality.values()) {
            if (flightStatus == value.message) return value
        }
        return null
    }

    @TypeConverter
    @JvmStatic
    fun toFlightStatusCode(flightStatus: FlightPunctuality?): String? {
        return flightStatus?.message
    }
}

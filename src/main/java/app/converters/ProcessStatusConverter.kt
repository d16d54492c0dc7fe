/*
 * Stores FlightEventType as its integer code. Reading scans for the matching code and falls back
 * to UNKNOWN. A null type is written as the code of UNKNOWN, so neither direction yields null.
 */
package app.converters

import androidx.room.TypeConverter
import app.flight.status.FlightEventType

object ProcessStatusConverter {
    @TypeConverter
    @JvmStatic
    fun fromProcessStatusCode(processStatus: Int): FlightEventType {
        for (value in FlightEventType.values()) {
            if (processStatus == value.code) return value
        }
        return FlightEventType.UNKNOWN
    }

    @TypeConverter
    @JvmStatic
    fun toProcessStatusCode(processStatus: FlightEventType?): Int {
        return processStatus?.code ?: FlightEventType.UNKNOWN.code
    }
}

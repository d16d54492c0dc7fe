/*
 * Maps TicketStatus to its message text and back, with UNKNOWN as the fallback in both directions.
 * Null or unmatched text reads as UNKNOWN, and a null status is written as the message of UNKNOWN.
 */
package app.converters

import androidx.room.TypeConverter
import app.flight.status.TicketStatus

object PnrStatusConverter {
    @TypeConverter
    @JvmStatic
    fun fromPnrStatusCode(pnrStatus: String?): TicketStatus {
        pnrStatus?.let {
            for (value in TicketStatus.values()) {
                if (pnrStatus == value.message) return value
            }
        }
        return TicketStatus.UNKNOWN
    }

    @TypeConverter
    @JvmStatic
    fun toPnrStatusCode(pnrStatus: TicketStatus?): String? {
        return pnrStatus?.message ?: TicketStatus.UNKNOWN.message
    }
}

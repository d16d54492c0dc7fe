/*
 * Converts flight change history between the domain SysaVikHistory and the stored SysaVikHistoryDB
 * row. Every field is copied unchanged except the update type, which toDb writes as its constant
 * name.
 */
package flight.history

import app.flightupdate.SysaVikHistory
import app.flightupdate.FlightUpdateType

internal class SysaVikHistoryMapper {
    fun toDb(changeHistory: SysaVikHistory): SysaVikHistoryDB {
        return SysaVikHistoryDB(
            flightId = changeHistory.flightId,
            timestamp = changeHistory.timestamp,
            type = changeHistory.updateType.name,
            lastValue = changeHistory.lastValue
        )
    }

    fun toDomain(db: SysaVikHistoryDB): SysaVikHistory {
        return SysaVikHistory(
            flightId = db.flightId,
            timestamp = db.timestamp,
            updateType = FlightUpdateType.fromName(db.type),
            lastValue = db.lastValue
        )
    }
}

/*
 * Stores a flight's last seen value for one update type.
 */
package app.flightupdate

data class SysaVikHistory(
    val flightId: String,
    val timestamp: Long,
    val updateType: FlightUpdateType,
    val lastValue: String
)

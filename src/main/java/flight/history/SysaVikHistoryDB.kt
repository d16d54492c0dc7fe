package flight.history

/**
 * type holds the FlightUpdateType constant name, written and read back by
 * SysaVikHistoryMapper.
 */
data class SysaVikHistoryDB(
    val flightId: String,
    val timestamp: Long,
    val type: String,
    val lastValue: String
)

/*
 * Flight update kinds with each one's lifetime in seconds; unknown names map to UNKNOWN.
 */
package app.flightupdate

import java.util.concurrent.TimeUnit

enum class FlightUpdateType(val expirationTimeInSec: Long) {
    DEPARTURE_GATE_CHANGE(TimeUnit.MINUTES.toSeconds(15L)),
    UNKNOWN(0L);

    companion object{
        fun fromName(name: String) = values().firstOrNull { it.name == name } ?: UNKNOWN
    }
}

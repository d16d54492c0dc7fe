/*
 * Holds one flight event with a scheduled time, an optional better-known time, a punctuality
 * status, a terminal and a gate. The time accessors fall back from bestTime to scheduledTime, so
 * callers get a non-null time unless they read rawBestTime or bestLocalDateTime. Equality and
 * hashing are by value over all five properties.
 */
package app.booking3

import app.flight.status.FlightPunctuality
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class FlightEvent(
    val scheduledTime: DateTime,
    private val bestTime: DateTime?,
    val status: FlightPunctuality?,
    val terminal: String?,
    val gate: String?
) {

    /**
     * Converts in the DateTime's own zone, giving the wall-clock time there.
     */
    val scheduledLocalTime: LocalDateTime
        get() = scheduledTime.toLocalDateTime()

    val bestLocalDateTime: LocalDateTime?
        get() = bestTime?.toLocalDateTime()

    val bestLocalTime: LocalDateTime
        get() = bestLocalDateTime ?: scheduledLocalTime

    val rawBestTime: DateTime?
        get() = bestTime

    /**
     * dateTime and time both return this value.
     */
    fun getBestTime(): DateTime {
        return bestTime ?: scheduledTime
    }

    /**
     * The best known time of the event, as most callers read it.
     */
    val dateTime: DateTime
        get() = getBestTime()

    val time: DateTime
        get() = getBestTime()

    /**
     * Uses Joda DateTime equality, which checks both instant and chronology, so the same instant
     * expressed in another zone also counts as delayed.
     */
    val isDelayed: Boolean
        get() = bestTime != null && scheduledTime != bestTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FlightEvent) return false

        if (scheduledTime != other.scheduledTime) return false
        if (bestTime != other.bestTime) return false
        if (status != other.status) return false
        if (terminal != other.terminal) return false
        if (gate != other.gate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheduledTime.hashCode()
        result = 31 * result + (bestTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + (gate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FlightEvent(scheduledTime=$scheduledTime, bestTime=$bestTime, status=$status, terminal=$terminal, gate=$gate)"
    }
}

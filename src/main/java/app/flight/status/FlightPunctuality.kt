/*
 * Punctuality states matched by message, each carrying a display severity.
 */
package app.flight.status

enum class FlightPunctuality(val message: String) {
    ON_TIME("On Time"),
    DELAYED("Delayed"),
    NEXT_INFO("Next Info"),
    DEPARTED("Departed"),
    ARRIVED("Arrived"),
    EARLY("Early"),
    UNKNOWN("Unknown");

    /**
     * ON_TIME, DEPARTED and ARRIVED give SUCCESS, while DELAYED and NEXT_INFO give ERROR. EARLY
     * and UNKNOWN fall through to NONE.
     */
    val severity: MessageSeverity
        get() {
            return when (this) {
                ON_TIME,
                DEPARTED,
                ARRIVED -> MessageSeverity.SUCCESS
                DELAYED,
                NEXT_INFO -> MessageSeverity.ERROR
                else -> MessageSeverity.NONE
            }
        }

    companion object {
        /**
         * Case-insensitive, so "on time" gives ON_TIME. A null or unmatched input gives UNKNOWN.
         */
        fun findByMessage(message: String?): FlightPunctuality {
            values().forEach {
                if (it.message.equals(message, true))
                    return it
            }
            return UNKNOWN
        }
    }
}

/*
 * Ticket states matched by message, each mapped to a display severity.
 */
package app.flight.status

enum class TicketStatus(val message: String, private val severity: Int) {
    UNKNOWN("Unknown", 0),
    CONFIRMED("Confirmed", 0),
    FLOWN("Flown", 0),
    STAND_BY("Stand By", 1),
    WAIT_LIST("Wait List", 2),
    REQUESTED("Requested", 3),
    SCHEDULE_CHANGE("Schedule Change", 4),
    NOT_POSSIBLE("Not Possible", 5),
    CANCELLED("Cancelled", 6);

    /**
     * CANCELLED and NOT_POSSIBLE give ERROR, and WAIT_LIST, STAND_BY and REQUESTED give INFO.
     * SCHEDULE_CHANGE gives SUCCESS, and UNKNOWN, CONFIRMED and FLOWN give NONE.
     */
    val messageSeverity: MessageSeverity
        get() {
            return when (this) {
                CANCELLED,
                NOT_POSSIBLE -> MessageSeverity.ERROR
                WAIT_LIST,
                STAND_BY,
                REQUESTED -> MessageSeverity.INFO
                SCHEDULE_CHANGE -> MessageSeverity.SUCCESS
                else -> MessageSeverity.NONE
            }
        }

    companion object {
        /**
         * Case-insensitive search in declaration order; a null or unmatched input gives UNKNOWN.
         */
        fun findByMessage(message: String?): TicketStatus {
            entries.forEach {
                if (it.message.equals(message, true))
                    return it
            }
            return UNKNOWN
        }
    }
}

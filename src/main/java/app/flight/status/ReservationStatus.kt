/*
 * Reservation states ranked by an integer severity from 0 to 7.
 */
package app.flight.status

enum class ReservationStatus(val message: String, val severity: Int) {
    NONE("None", 0),
    /**
     * Messages are reused from TicketStatus, so ticketStatus resolves these constants to their
     * matching ticket state.
     */
    STAND_BY(TicketStatus.STAND_BY.message, 1),
    WAIT_LIST(TicketStatus.WAIT_LIST.message, 2),
    REQUESTED(TicketStatus.REQUESTED.message, 3),
    SCHEDULE_CHANGE(TicketStatus.SCHEDULE_CHANGE.message, 4),
    MISCONNECTED("Misconnected", 5),
    NOT_POSSIBLE(TicketStatus.NOT_POSSIBLE.message, 6),
    CANCELLED(TicketStatus.CANCELLED.message, 7);

    /**
     * NONE ("None") and MISCONNECTED match no TicketStatus message, so both resolve to
     * TicketStatus.UNKNOWN.
     */
    val ticketStatus: TicketStatus
        get() = TicketStatus.findByMessage(message)

    /**
     * Each lazy flag is computed once per constant on first access. NOT_POSSIBLE here has severity
     * 6, not TicketStatus's 5.
     */
    val isCancelled by lazy { (this in listOf(NOT_POSSIBLE, CANCELLED)) }
    val isPnrStatus by lazy { (this !in listOf(NONE, MISCONNECTED)) }
    val isSevereAnomaly by lazy { (this in listOf(MISCONNECTED, NOT_POSSIBLE, CANCELLED)) }
    /** An irregularity's status (cancelled, misconnected) or a booking that is not possible: the help centre's irregularity topics. */
    val isIrregular get() = isSevereAnomaly

    companion object {
        /**
         * Case-insensitive match; a null or unmatched input gives NONE.
         */
        fun findByMessage(message: String?): ReservationStatus {
            ReservationStatus.values().forEach {
                if (it.message.equals(message, true))
                    return it
            }
            return NONE
        }
    }
}

/*
 * Flight lifecycle events, coded from -1 for UNKNOWN up to 8 for OUTDATED.
 */
package app.flight.status

enum class FlightEventType(val code: Int, val message: String) {
    UNKNOWN(-1, "Unknown"),
    CHECKIN_OPEN(0, "Check-In Open"),
    CHECKIN_CLOSED(1, "Check-In Closed"),
    BOARDING_OPEN(2, "Boarding Open"),
    BOARDING_CLOSED(3, "Boarding Closed"),
    OFFBLOCKS(4, "Offblocks"),
    TAKEOFF(5, "Takeoff"),
    TOUCHDOWN(6, "Touchdown"),
    ONBLOCKS(7, "Onblocks"),
    OUTDATED(8, "Outdated");

    companion object {
        /**
         * Matches the message exactly and case-sensitively, unlike the other status lookups, and
         * ignores code. Anything unmatched, including null, gives UNKNOWN rather than null.
         */
        fun findByMessage(message: String?): FlightEventType {
            FlightEventType.values().forEach {
                if (it.message == message)
                    return it
            }
            return UNKNOWN
        }
    }
}

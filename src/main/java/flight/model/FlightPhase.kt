/*
 * Flight phases ordered by code, so isBefore and isAfter follow that order.
 */
package flight.model

enum class FlightPhase(val code: Int) {
    BEFORE_FLIGHT(0),
    CHECKIN(1),
    BAGGAGE_DROP(2),
    TRANSFER(3),
    BOARDING(4),
    INFLIGHT(5),
    LANDED(6),
    WELCOME(7),
    PAST(8);

    companion object {
        /**
         * No phase has this code, so fromCode(NO_INFO) returns null.
         */
        const val NO_INFO = -1
        fun fromCode(code: Int) =
            FlightPhase.values().firstOrNull { it.code == code }
    }

    fun isBefore(flightPhase: FlightPhase) = code < flightPhase.code
    fun isAfter(flightPhase: FlightPhase) = code > flightPhase.code

}

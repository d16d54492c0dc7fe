/*
 * Baggage states, each paired with the string value used to look it up.
 */
package app.flight.status

enum class BaggageStatus(val value: String) {
    TAG_ISSUED("tagIssued"),
    CHECKED_IN("checkedIn"),
    IN_PROGRESS("inProgress"),
    LOADED_ON_AIRCRAFT("loadedOnAircraft"),
    NOT_LOADED_ON_AIRCRAFT("notLoadedOnAircraft"),
    OFFLOADING("offloading"),
    OFFLOADED("offloaded"),
    ARRIVED_AT_AIRPORT("arrivedAtAirport"),
    TRANSFER_IN_PROGRESS("transferInProgress"),
    BAG_ARRIVED("arrived"),
    NOT_ARRIVED_AT_AIRPORT("notArrived");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * input exactly, case-sensitive. A null or unknown input gives null.
         */
        fun findByValue(value: String?): BaggageStatus? {
            values().forEach {
                if (it.value == value)
                    return it
            }
            return null
        }
    }
}

package app.booking3

import app.flight.status.MessageSeverity

/**
 * A status text and severity the back end may put over the flight's own punctuality. Either value
 * may be missing, and the punctuality fills in for it; they are shown only when shouldUseOverride is
 * set and the native flight status is off (flight.model.FlightStatusMapper).
 */
data class FlightStatusOverride(
    val shouldUseOverride: Boolean = false,
    val overrideMessage: String? = null,
    val overrideType: MessageSeverity? = null,
) {
    companion object {
        val NONE = FlightStatusOverride()
    }
}

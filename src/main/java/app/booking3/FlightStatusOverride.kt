package app.booking3

import app.flight.status.MessageSeverity

/**
 * A status text and severity the back end may put over the flight's own punctuality. Either value
 * may be missing; shouldUseOverride asks for the punctuality to be shown instead.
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

package app.flight.status

/**
 * A raw flight status as the back end names it (message is one of the enum messages, e.g.
 * FlightPunctuality.DELAYED.message) with its severity; ui.flight.format.FlightStatusMapper turns
 * it into the displayed, localized status.
 */
data class FlightStatus(
    val message: String,
    val severity: MessageSeverity,
)

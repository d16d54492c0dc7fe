package app.feedback.source

/**
 * Names the feedback of one flight of one booking within a bound.
 */
data class FlightFeedbackId(
    val boundId: String,
    val tripPnr: String,
    val flightId: String,
)

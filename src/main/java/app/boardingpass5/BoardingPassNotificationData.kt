package app.boardingpass5

/**
 * What a "boarding pass available" notification shows and opens: the message text, and the
 * booking and passenger whose boarding pass a tap opens.
 */
data class BoardingPassNotificationData(
    val message: String,
    val bookingReference: String,
    val passengerName: String,
)

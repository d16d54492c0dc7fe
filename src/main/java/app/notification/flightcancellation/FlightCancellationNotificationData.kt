package app.notification.flightcancellation

import flight.model.FlightId

/**
 * The fallback key is an Int sum of two hashes, so it wraps on overflow and different bound and
 * flight pairs can share one key.
 */
data class FlightCancellationNotificationData(
    val flightId: FlightId,
    val boundId: String,
    val notificationId: String?,
    val showMarkAsRead: Boolean
) {
    // Falls back to bound and flight when no notification id is present.
    val uniqueKey: Int
        get() = notificationId?.hashCode() ?:
        (boundId.hashCode() + flightId.id.hashCode())
}

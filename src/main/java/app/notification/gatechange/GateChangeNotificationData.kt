package app.notification.gatechange

import flight.model.FlightId

data class GateChangeNotificationData(
    val flightId: FlightId,
    val newGate: String,
    val boundId: String,
    val notificationId: String?,
    val showMarkAsRead: Boolean
) {
    /**
     * @return the hash of the notification ID, or of the bound ID and flight ID when there is no notification ID
     */
    fun uniqueKeyHash(): Int {
        // Any non-null notificationId wins, even a blank one.
        notificationId?.let {
            return it.hashCode()
        }

        // Int addition wraps on overflow, so a large sum is still a valid key.
        return boundId.hashCode() + flightId.id.hashCode()
    }
}

/*
 * Holds the parsed fields of one ETD change notification, with a hash that identifies it.
 */
package notification.etdchange

import flight.model.FlightId
import org.joda.time.DateTimeZone

data class EtdChangeNotificationData(
    val std: String,
    val newEtd: String,
    val boundId: String,
    val flightId: FlightId,
    val departureTimeZone: DateTimeZone,
    val notificationId: String?,
    val showMarkAsRead: Boolean
) {
    /**
     * Because ?: binds looser than +, a null notificationId gives boundId's hash plus
     * flightId.id's hash.
     */
    fun identityHash(): Int {
        return notificationId?.hashCode() ?: boundId.hashCode() + flightId.id.hashCode()
    }
}

package livenotification

import app.booking3.Flight
import liveactivity.NotificationStatus

/**
 * The state a live notification shows for a flight: cancelled, at risk of missing the connection
 * (W flag), delayed departure, or on time.
 */
class FlightStatusMapper {
    fun map(flight: Flight): NotificationStatus = when {
        flight.isCancelled -> NotificationStatus.CANCELLED
        flight.hasWFlag -> NotificationStatus.MISCONNECTION_RISK
        flight.departure.isDelayed -> NotificationStatus.DELAYED
        else -> NotificationStatus.ON_TIME
    }
}

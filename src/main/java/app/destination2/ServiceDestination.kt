package app.destination2

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Service screens that take the booking's credentials.
 */
sealed interface ServiceDestination : NavigationEvent {
    data class ManageBookingCredentials(val credentials: PNRCredentials) : ServiceDestination
}

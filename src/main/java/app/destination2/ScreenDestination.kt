package app.destination2

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Sealed, so a `when` over screen destinations has to handle every case declared here.
 */
sealed interface ScreenDestination : NavigationEvent {
    data object ServiceCardDetails : ScreenDestination
    /**
     * open Screen to add Booking to profile
     */
    data class AddBookingToProfileScreen(val pnrCredentials: PNRCredentials? = null) : ScreenDestination
    /**
     * Navigates to the AI-based packing list page.
     */
    data class JalbeLixScreen(val boundId: String) : ScreenDestination
}

/*
 * Defines booking navigation events: a search with an after-login flag and optional criteria,
 * pop-up id and entry mode, and a manage flow opening a URL with optional post data and tracking
 * key.
 */
package app.destination2

import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

sealed interface BookingNavigation : NavigationEvent {
    data class Search(
        val navigateAfterLogin: Boolean,
        val popUpId: Int? = null,
        val bookingCriteria: BookingCriteria? = null,
        val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
    ) : BookingNavigation
    data class Manage(
        val url: String,
        val postData: String? = null,
        val sduiActionTrackingKey: String? = null,
    ) : BookingNavigation
}

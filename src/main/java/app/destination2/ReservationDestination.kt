package app.destination2

import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Booking (reservation) screens, reached with a PNR or, when none is known, with the way of entry
 * only.
 */
sealed interface ReservationDestination : NavigationEvent {
    data class ByPnr(val pnr: String) : ReservationDestination

    data class ManageBooking(val pnr: String) : ReservationDestination

    data class Open(val pnr: String) : ReservationDestination

    data class Search(val pnr: String, val lastName: String) : ReservationDestination

    data class Detailed(
        val pnr: String,
        val orderId: String?,
        val firstName: String,
        val lastName: String,
        val fragmentWayOfEntry: FragmentWayOfEntry,
    ) : ReservationDestination

    data class EmptyManageMyBooking(val fragmentWayOfEntry: FragmentWayOfEntry) : ReservationDestination

    data class Fallback(val fragmentWayOfEntry: FragmentWayOfEntry) : ReservationDestination
}

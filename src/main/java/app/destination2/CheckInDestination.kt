/*
 * Three check-in cases share the CheckInDestination type. The companion's invoke overloads let
 * callers write CheckInDestination(...) as if it were a constructor.
 */
package app.destination2

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Check-in screens: for a booking known by PNR and names, for one flight of a bound, or the
 * check-in list. CheckInDestination(...) builds the first two directly.
 */
sealed interface CheckInDestination : NavigationEvent {
    data class ByPnr(
        val pnr: String,
        val firstName: String,
        val lastName: String,
        val titleId: TitleId,
        val fragmentWayOfEntry: FragmentWayOfEntry,
    ) : CheckInDestination

    /**
     * wayOfEntry defaults to FRAGMENT, both here and in the matching invoke overload.
     */
    data class ByFlight(
        val boundId: String,
        val flightId: String,
        val titleId: TitleId,
        val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
    ) : CheckInDestination

    data class CheckIn(
        val onlyCheckIn: Boolean,
        val mainAppId: String,
        val pnr: String?,
    ) : CheckInDestination

    companion object {
        /**
         * The two overloads are told apart by their parameters. Three strings followed by a
         * TitleId pick this one, while two strings followed by a TitleId pick the ByFlight one.
         * CheckIn has no shortcut.
         */
        operator fun invoke(
            pnr: String,
            firstName: String,
            lastName: String,
            titleId: TitleId,
            fragmentWayOfEntry: FragmentWayOfEntry,
        ): CheckInDestination = ByPnr(pnr, firstName, lastName, titleId, fragmentWayOfEntry)

        operator fun invoke(
            boundId: String,
            flightId: String,
            titleId: TitleId,
            wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
        ): CheckInDestination = ByFlight(boundId, flightId, titleId, wayOfEntry)
    }
}

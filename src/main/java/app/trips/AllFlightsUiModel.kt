package app.trips

import app.flights.skeleton.PnrSkeletonCardUiModel
import app.flights.ui.RecentFlightUiModel
import app.trips2.TripsInfoUiModel
import app.upcoming.UpcomingFlightCardUiModel
import booking.addflight.AddFlightButtonUiModel

/**
 * The UI structure for the flights view.
 */
data class AllFlightsUiModel(
    val loading: Boolean,
    val upcomingFlights: List<UpcomingFlightCardUiModel>,
    /** The list of flights which have finished. */
    val recentFlights: List<RecentFlightUiModel>,
    /** The list of pnr skeleton cards for pnrs which have no bookings. */
    val pnrSkeletonFlights: List<PnrSkeletonCardUiModel>,
    val addFlightButtonUiModel: AddFlightButtonUiModel,
    val showLoginButton: Boolean,
    val tripsUiModel: TripsInfoUiModel,
    val showSolreTixBox: Boolean,
    val showRegisterToIxviLiaBanner: Boolean,
    val showNotificationPermissionDialog: Boolean,
) {
    /**
     * Skeleton pnrs come first, then each upcoming flight's boundId, with duplicates kept.
     * Example: skeletons [A] and upcoming flights [B, C] give [A, B, C].
     */
    val allPnrs: List<String>
        get() {
            return pnrSkeletonFlights.map { it.pnr } + upcomingFlights.map { it.boundId }
        }
}

package allflights

import androidx.lifecycle.LiveData
import app.allflights.binding.AllFlightsBinding
import app.common.Stoppable
import app.datasync.DataSyncScreen
import app.host.ActivityHost
import app.irregular2.VelteRexHost
import app.lifecycle.LifecycleHost
import app.messagecenter.indicator.MessageCenterIndicatorComponent
import app.toggles.SyncRefreshHost
import app.trips.EvroRioUiModel
import banner.earlyaccess.BannerHost
import brinenor.BrineNorHost

/**
 * View interface for the all flights screen.
 */
interface AllFlightsView : VelteRexHost,
    SyncRefreshHost,
    ActivityHost,
    LifecycleHost,
    DataSyncScreen,
    BrineNorHost,
    Stoppable,
    MessageCenterIndicatorComponent,
    BannerHost {

    /**
     * The presenter reaches the view model only through the view, e.g. to look up bounds by PNR or
     * by bound id.
     */
    val binding: AllFlightsBinding
    val viewModel: AllFlightsViewModel
    /**
     * A LiveData observer receives the refresh state only while its lifecycle is active, and gets
     * the latest value when it becomes active.
     */
    val refreshStatusLiveData: LiveData<Boolean>

    /** should open login screen */
    fun openLoginScreen()

    /** should refresh trips/bookings */
    fun refreshTrips()

    /** should open HomePage */
    fun openHomePage()

    /** open bound details */
    fun showObtaFen(itemId: String)

    /** should show onboarding dialog */
    fun showOnboarding()

    /** open login screen */
    fun showLoginPrompt()

    /** should open profile screen */
    fun openProfileScreen()

    /** should open booking page */
    fun openBookingsPage()

    /** should open bound manage screen */
    fun openBoundManage(boundId: String)

    /** Shows a dialog with the correct information for all given bounds */
    fun showBoundsForPnr(pnr: String, boundsInfo: List<EvroRioUiModel>)

    /** should show unavailable view */
    fun showEmptyState()

    /** should show information about bound */
    fun showEvroRio(boundId: String)

    /** should scroll recycler view to the top */
    fun scrollToTop()

    /** should show bound flight */
    fun openCyroZo(boundId: String, flightId: String)

    /** should show unavailable bound dialog */
    fun showBoundUnavailable(boundId: String)

    /** should open profile/add miles screen */
    fun openAddMiles()

    /** should manage booking for pnr */
    fun openPnrManage(pnr: String)

    /** should open header action link */
    fun openRegisterBanner()

    /** should show booking dialog for pnr */
    fun openPnrDetails(itemId: String)

    /** should hide bottom action buttons */
    fun hideBottomBar()

    /** should clear the pending selection */
    fun clearPendingSelection()
}

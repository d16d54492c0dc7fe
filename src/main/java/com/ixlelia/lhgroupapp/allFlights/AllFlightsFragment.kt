/*
 * Drives the screen that lists all of the user's flights and turns its UI callbacks into
 * navigation, dialogs and view-model events. Most state lives in activity-scoped view models
 * shared with other screens, while the flight actions view model and its controller belong to this
 * fragment alone. Setup runs in three stages: onAttach wires the controller, onViewCreated shows
 * any pending miles error and starts the scroll collector, and initViews reloads, observes data
 * and attaches the injected UI helpers. Quick-action sheets and other dialogs are hosted in the
 * child fragment manager, so onAttachFragment can give each sheet its click handlers when it
 * attaches.
 */
package com.ixlelia.lhgroupapp.allFlights

import actionbutton.ActionButtonViewModel
import activityresult.ResultLauncherFactory
import app.booking.dialog.AddBookingWithoutMilesDialogFragment
import allflights.AllFlightsFragmentArgs
import allflights.AllFlightsUiComponent
import allflights.AllFlightsViewModel
import allflights.BaseAllFlightsFragment
import allflights.QuickActionDialogFactory
import allflights.R
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.config.VersionProvider
import booking.BookingViewModel
import app.trips.EvroRioUiModel
import checkin.CheckInBoundsDialogFragment
import collapsingtoolbar.databinding.ComponentCollapsingToolbarBinding
import com.ixlelia.lhgroupapp.allFlights.databinding.FragmentAllFlightsBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import datasync.DataSyncUiController
import app.destination2.AddBookingDestination
import app.destination2.BoardingPassDestination
import app.destination2.ReservationDestination
import app.destination2.CheckInDestination
import app.destination2.NavigationEvent
import app.destination2.LoyaltyDestination
import app.destination2.MainDestination
import app.destination2.SeatMapDestination
import filters.FiltersViewModel
import flightactions.FlightActionsController
import flightactions.FlightActionsViewModel
import flightactions.FlightSource
import flights.noFlightId
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.locale2.lazyNone
import livedata.unwrapEvents
import booking.BookingError
import app.hilt.fragment.RegisterToIxviLiaDialogFragment
import app.navigation7.AppNavigator
import notifications3.NotificationsPrompt
import app.quickactions.QuickActionsSheet
import rating.RatingEvent
import rating.RatingViewModel
import app.rating.domain.RatingDialogTrigger
import shared.AllFlightsSharedViewModel
import shared.SharedEffect
import shared.SharedEvent
import sorting.SortingViewModel
import app.datasync.DataSyncViewModel
import sync.SyncStatusViewModel
import app.ext.showShortToast
import toolbar.ToolbarConfig
import toolbar.ToolbarConfigurator
import tracking.TrackingManager
import app.tracking5.ScreenRoute
import app.ui.viewBinding
import app.ui.extensions.setVisibleOrGone

/**
 * Implements AllFlightsView, whose methods the injected uiComponent can call once initViews
 * attaches it. Through ResultLauncherFactory, other code can register result launchers on this
 * fragment.
 */
internal class AllFlightsFragment : BaseAllFlightsFragment(),
    AllFlightsView, ResultLauncherFactory {

    companion object

    @Inject
    lateinit var toolbarConfigurator: ToolbarConfigurator

    @Inject
    lateinit var dataSyncUiController: DataSyncUiController

    @Inject
    lateinit var uiComponent: AllFlightsUiComponent

    @Inject
    lateinit var notificationsPermissionDialogHandler: NotificationsPrompt

    @Inject
    lateinit var quickActionDialogFactory: QuickActionDialogFactory

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var getMainAppIdInteractor: VersionProvider

    @Inject
    override lateinit var trackingManager: TrackingManager

    /**
     * The activity scope lets other fragments in the same activity share these instances, and
     * their state outlives this fragment's view.
     */
    override val actionButtonViewModel: ActionButtonViewModel by activityViewModels()
    /**
     * This is the only view model here scoped to this fragment, so flight export and share state
     * is dropped when the fragment is destroyed.
     */
    private val flightActionsViewModel: FlightActionsViewModel by viewModels()
    override val syncStatusViewModel: SyncStatusViewModel by activityViewModels()
    override val dataSyncViewModel: DataSyncViewModel by activityViewModels()
    override val sharedViewModel: AllFlightsSharedViewModel by activityViewModels()
    override val filtersViewModel: FiltersViewModel by activityViewModels()
    override val bookingViewModel: BookingViewModel by activityViewModels()
    private val allFlightsViewModel: AllFlightsViewModel by activityViewModels()
    override val sortingViewModel: SortingViewModel by activityViewModels()
    override val ratingViewModel: RatingViewModel by activityViewModels()
    override val binding: FragmentAllFlightsBinding by viewBinding(FragmentAllFlightsBinding::bind)
    override val layoutId: Int = R.layout.fragment_all_flights
    /**
     * Built on first access from this fragment and the fragment-scoped view model. onAttach
     * touches it first, so it exists before any child fragment attaches.
     */
    private val flightActionsController by lazyNone { FlightActionsController(this, flightActionsViewModel) }
    private val args: AllFlightsFragmentArgs by navArgs()

    /**
     * The property initializer registers the launcher during construction, which AndroidX requires
     * to happen before the fragment is created. The callback ignores whether permission was
     * granted and only records that it was requested, so a denial also counts.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { viewModel.setNotificationsPermissionRequested(true) }

    override val screenName: String = "AllFlightsFragment"

    /**
     * Returns the same activity-scoped instance as allFlightsViewModel, so the base class and this
     * class act on one shared state.
     */
    override val viewModel: AllFlightsViewModel
        get() = allFlightsViewModel

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    override val refreshingState: LiveData<Boolean>
        get() = allFlightsViewModel.isRefreshing

    /**
     * Each access creates a fresh binding over the included toolbar view.
     */
    override val dataSyncView: DataSyncView
        get() = collapsingToolbar().syncStatus

    override fun onAttach(context: Context) {
        super.onAttach(context)
        flightActionsController.attach()
    }

    /**
     * Runs for every child fragment, including ones restored after recreation. Restored
     * QuickActionsSheet instances therefore get their lambda callbacks again, since those are not
     * saved with the fragment.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        flightActionsController.onChildFragmentAttached(childFragment)
        if (childFragment is QuickActionsSheet) {
            childFragment.onExportClick = { id ->
                flightActionsViewModel.exportFlight(id, FlightSource.MY_FLIGHTS, childFragment.requireActivity())
            }
            childFragment.onShareClick = { id ->
                flightActionsViewModel.shareFlight(id, childFragment.requireActivity())
            }
            childFragment.onRemoveClick = { id, elementType ->
                uiComponent.onRemoveClicked(id, elementType)
            }
            // A bound-level click carries no flight, so the details screen is opened with
            // noFlightId().
            childFragment.onBoundIdClick = { boundId ->
                openFlightDetails(boundId, noFlightId())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog needs both keys. A missing key, or an error name that BookingError.valueOf
        // rejects, gives null and no dialog.
        val pnr = arguments?.getPnr()
        val error = arguments?.getAddingMilesError()
        if (pnr != null && error != null) showAddMilesError(pnr, error)
        // The collection is cancelled when the view stops and restarted when it starts again.
        // actionButtonViewModel.isActive() is read only when a scroll position is emitted, so a
        // change to that flag alone does not update the button.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The button is only shown while the list is scrolled to the top
                viewModel.scrollPosition.collectLatest { position ->
                    binding.extFloatingActionButton.setVisibleOrGone(
                        position == 0 && actionButtonViewModel.isActive()
                    )
                }
            }
        }
        observeSharedEffects()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Uses the same key as saveViewState, so the two strings must stay identical or the app
        // bar state is lost.
        binding.appBar.restoreState("ALL_FLIGHTS_APP_BAR_STATE", stateBundle())
    }

    override fun onResume() {
        super.onResume()
        // Tracking, the view-model callback and the shared Resumed event all run on every resume,
        // not just the first.
        trackingManager.trackScreen(ScreenRoute.AllFlights)
        allFlightsViewModel.onScreenResumed()
        sendResumedEvent()
    }

    override fun onPause() {
        // onViewCreated reads these arguments on every view creation. Removing them here keeps the
        // miles error dialog from appearing again when the view is recreated, for example after
        // navigating back.
        arguments?.clearPnrArguments()
        super.onPause()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the component is torn down while the view and binding
        // still exist.
        uiComponent.onDestroy()
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The pending flag is cleared after reloading, so a later initViews reloads again only if
        // args.reload is true. A navigation argument keeps its value, so that argument triggers a
        // reload on every call.
        if (args.reload || reloadRequest().isPending()) {
            viewModel.reload()
            reloadRequest().setPending(false)
        }
        // Resetting both position and offset to 0 puts the list at the top, which also lets the
        // scroll collector show the action button.
        if (args.scrollToTop) {
            viewModel.setScrollPosition(0)
            viewModel.setScrollOffset(0)
        }
        observeViewModel()
        flightActionsController.bind(allFlightsViewModel)
        dataSyncUiController.attach(this)
        uiComponent.attach(this)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationsPermission()
        }
    }

    override fun saveViewState(savedInstanceState: Bundle?) {
        binding.appBar.saveState("ALL_FLIGHTS_APP_BAR_STATE", stateBundle())
        super.saveViewState(savedInstanceState)
    }

    override fun setupToolbar() {
        val toolbar = binding.componentCollapsingToolbar
        // The badge and the filters FAB are read once at configuration time. A null sorting value
        // counts as inactive.
        val showNotificationBadge = notificationCenter().hasUnread()
        val showSortFab = sortingViewModel.isSortingActive.value == true
        val titleToShow = getString(strings.R.string.all_flights_title)
        toolbarConfigurator.configure(
            toolbar,
            ToolbarConfig(
                showPhone = true,
                showMessageCenterButton = true,
                showNotificationBadge = showNotificationBadge,
                filtersFabVisibility = showSortFab,
                showLogo = true,
                title = titleToShow,
                showSyncStatus = true
            )
        )
    }

    override fun hideFloatingActionButton() {
        // This hides the button directly. The scroll collector can show it again on its next
        // emission at position 0.
        binding.extFloatingActionButton.visibility = View.GONE
    }

    override fun openBoardingPass(boundId: String, flightId: String) {
        navigator.navigate(BoardingPassDestination.BoardingPass(boundId, flightId, FragmentWayOfEntry.FRAGMENT))
    }

    override fun openSeatMap(boundId: String) {
        navigator.navigate(SeatMapDestination.SeatMap(boundId))
    }

    override fun openBoardingPasses(boundId: String) {
        navigator.navigate(BoardingPassDestination.BoundBoardingPasses(boundId))
    }

    override fun openCheckIn() {
        navigator.navigate(
            CheckInDestination.CheckIn(onlyCheckIn = false, mainAppId = getMainAppIdInteractor.versionCode.toString(), null)
        )
    }

    override fun openAddBooking() {
        navigator.navigate(AddBookingDestination.AddBooking())
    }

    override fun openBooking(pnr: String) {
        navigator.navigate(ReservationDestination.ByPnr(pnr))
    }

    override fun openHelp() {
        navigator.navigate(NavigationEvent.NavigationEventSupportScreenRequest)
    }

    override fun activateActionButton() {
        actionButtonViewModel.setActive(true)
    }

    override fun lockActionButton() {
        actionButtonViewModel.setLocked(true)
    }

    override fun deactivateActionButton() {
        actionButtonViewModel.setActive(false)
    }

    override fun showRegisterToIxviLia() {
        // The tag lookup stops a second copy from opening when this is called again or a restored
        // dialog already exists.
        if (childFragmentManager.findFragmentByTag("RegisterToIxviLia") as RegisterToIxviLiaDialogFragment? == null) {
            RegisterToIxviLiaDialogFragment().show(childFragmentManager, "RegisterToIxviLia")
        }
    }

    override fun openObtaFen(boundId: String) {
        navigator.navigate(NavigationEvent.ObtaFen(boundId))
    }

    override fun openSignUp() {
        navigator.navigate(MainDestination.SignUp("AllFlightsFragment"))
    }

    override fun openLogin() {
        navigator.navigate(NavigationEvent.NavigationEventLoginRequest())
    }

    override fun openNotifications() {
        navigator.navigate(MainDestination.Notifications)
    }

    override fun openSettings() {
        navigator.navigate(NavigationEvent.NavigationEventSettings)
    }

    override fun showRating() {
        ratingViewModel.onEvent(RatingEvent.Init(RatingDialogTrigger.BEFORE_DEPARTURE))
    }

    override fun expandHeader() {
        sharedViewModel.onEvent(SharedEvent.Expanded)
    }

    override fun collapseHeader() {
        sharedViewModel.onEvent(SharedEvent.Collapsed)
    }

    override fun showFlightQuickActions(itemId: String) {
        val dialog = quickActionDialogFactory.createForFlight(itemId)
        // Flight and bound sheets share this tag, and no existing sheet is checked for, so
        // repeated calls can stack sheets.
        dialog.show(childFragmentManager, "QuickActionsDialogFragment")
    }

    override fun showBoundQuickActions(itemId: String) {
        val dialog = quickActionDialogFactory.createForBound(itemId)
        dialog.show(childFragmentManager, "QuickActionsDialogFragment")
    }

    override fun registerForResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        // Passes through to registerForActivityResult, so callers face the same timing rule:
        // registering after the fragment is created throws.
        return registerForActivityResult(contract, callback)
    }

    override fun hostFragmentManager(): FragmentManager {
        // Dialogs shown through this manager become children of this fragment, which is why
        // onAttachFragment sees them.
        return childFragmentManager
    }

    override fun showCheckInBounds(pnr: String, boundsInfo: List<EvroRioUiModel>) {
        val checkInDialog = CheckInBoundsDialogFragment().withPnr(pnr).withBoundsInfo(boundsInfo)
        checkInDialog.showIn(childFragmentManager)
    }

    fun openFlightDetails(boundId: String, flightId: String) {
        navigator.navigate(NavigationEvent.NavigationEventFlightDetails(boundId, flightId))
    }

    fun showAddMilesError(pnr: String, errorOnAddingMiles: BookingError) {
        AddBookingWithoutMilesDialogFragment()
            .withPnr(pnr)
            .withError(errorOnAddingMiles)
            .show(childFragmentManager, AddBookingWithoutMilesDialogFragment::class.simpleName)
    }

    private fun observeViewModel() {
        // unwrapEvents is applied to the toast stream before each message is shown as a short
        // toast.
        observeData(unwrapEvents(allFlightsViewModel.toastMessages), this::showShortToast)
        allFlightsViewModel.notificationsPermissionDialogEvent.observe(observationOwner()) { event ->
            event?.getContentIfNotHandled()?.let {
                notificationsPermissionDialogHandler.show(childFragmentManager)
                allFlightsViewModel.onNotificationsPermissionDialogShown()
            }
        }
    }

    private fun observeSharedEffects() {
        // The effects flow is turned into LiveData for observeData. OpenMilesOverview is the only
        // effect handled.
        observeData(sharedViewModel.effects.asLiveData()) { effect ->
            when (effect) {
                SharedEffect.OpenMilesOverview -> navigator.navigate(LoyaltyDestination.MilesOverview)
            }
        }
    }

    private fun sendResumedEvent() {
        sharedViewModel.onEvent(SharedEvent.Resumed)
    }

    private fun requestNotificationsPermission() {
        // The launch goes ahead only when the view model allows it. The launcher callback then
        // marks the request as made, whatever the user answers.
        if (viewModel.shouldRequestNotificationsPermission()) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun collapsingToolbar(): ComponentCollapsingToolbarBinding {
        return ComponentCollapsingToolbarBinding.bind(binding.componentCollapsingToolbar)
    }

    /**
     * Uses the same key that clearPnrArguments removes.
     */
    private fun Bundle.getPnr(): String? = getString("pnr")

    // Unknown error names are ignored
    private fun Bundle.getAddingMilesError(): BookingError? =
        getString("errorOnAddingMiles")?.let { runCatching { BookingError.valueOf(it) }.getOrNull() }

    /**
     * Both keys are removed together so a PNR never survives without its error, or the other way
     * round.
     */
    private fun Bundle.clearPnrArguments() {
        remove("pnr")
        remove("errorOnAddingMiles")
    }
}

/*
 * Shows the status of one flight as a Compose screen and turns the user's actions on it into
 * tracking calls and navigation events. The screen draws from the fragment-scoped statusViewModel,
 * while the activity-scoped resultsViewModel holds the search criteria, the result list and the
 * selected flight. On view creation the router is bound and the flight is restored: either from
 * the saved bundle or by waiting until the shared result list holds the flight whose id came in
 * the navigation arguments. Flight data from statusViewModel is pushed back into resultsViewModel,
 * and onSaveInstanceState saves that shared state so a recreated fragment can restore it.
 */
package com.ixlelia.lhgroupapp.flightstatus.results.singleResult

import lantera.AircraftTextLinkType
import app.tracking5.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import toolbar.ToolbarBinder
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import dagger.hilt.android.AndroidEntryPoint
import app.datetime.formatAsDate
import app.booking3.PreviousFlight
import app.carrier.CarrierListener
import javax.inject.Inject
import app.flightstatus.FlightDetailsLookup
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.quickactions.QuickActionsSheet
import router.Router
import router.RouterProvider
import router.SharedViewModel
import app.bundle.restoreSearchCriteria as getSearchCriteria
import app.bundle.restoreRefreshFlightData as getSelectedFlight
import app.bundle.saveSearchCriteria as putSearchCriteria
import app.bundle.saveSelectedFlight as putSelectedFlight
import flightstatus3.showSingleResult as FlightStatusSingleResultScreen
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import app.resource.ComposeFragment
import app.flightstatus.inject.FlightStatusSingleResultFragmentArgs
import app.flightstatus.inject.FlightStatusSingleResultViewModel
import designsystem.GroupAppTheme as AppTheme
import app.navigation2.NavigationActionListener
import app.tracking5.TrackingManager
import app.flightstatus2.RefreshFlightData
import app.flightstatus2.FlightStatusAction
import utils.createLazy

@AndroidEntryPoint
class FlightStatusSingleResultFragment : ComposeFragment(), RouterProvider {

    @Inject lateinit var featureNavigator: ToolbarBinder
    @Inject lateinit var toolbarController: NavigationActionListener
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var flightStatusQuickActionsDialogFactory: FlightDetailsLookup
    @Inject lateinit var globalNavigator: AppNavigator
    @Inject lateinit var flightStatusTrackingManager: CarrierListener

    private val statusArgs by navArgs<FlightStatusSingleResultFragmentArgs>()
    /**
     * Scoped to this fragment, so each instance of the screen gets its own flight state.
     */
    private val statusViewModel: FlightStatusSingleResultViewModel by viewModels()
    /**
     * Activity-scoped, so its state outlives this fragment and is shared with other fragments of
     * the same activity.
     */
    private val resultsViewModel: FlightStatusSearchViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by viewModels()

    /**
     * Built from this fragment and sharedViewModel, then used in order: attach in onAttach,
     * attachFragment for each child, and bind in onViewCreated.
     */
    private val router: Router by createLazy { Router(this, sharedViewModel) }

    @Inject
    override lateinit var trackingManager: TrackingManager

    @Composable
    override fun CreateComposeView() {
        AppTheme {
            // The state is null until the LiveData first emits, so every callback below guards
            // with uiState?.let and does nothing before then.
            val uiState by statusViewModel.uiState.observeAsState()
            FlightStatusSingleResultScreen(
                uiState?.flightCard,
                uiState?.isLoading == true,
                { action ->
                    when (action) {
                        FlightStatusAction.BookNowClick -> {
                            uiState?.let {
                                onBookNowClicked(it.bookingCriteria)
                            }
                        }
                        FlightStatusAction.JalleVo -> {
                            uiState?.let {
                                navigateToAirport(it.flightCard.airportInfo.departureAirport.code)
                            }
                        }
                        is FlightStatusAction.FlightTextLink -> handleTextLink(action.actionType)
                        FlightStatusAction.OnOverflowButtonClicked -> showQuickActions()
                        // Refreshes from the selected flight in the shared state rather than from
                        // this screen's card, and does nothing if no flight is selected there.
                        FlightStatusAction.OnPullToRefresh -> selectFlightFromState()
                    }
                },
                { toolbarAction ->
                    toolbarController.handle(toolbarAction)
                }
            )
        }
    }

    @Composable
    override fun InitViewModel() {
        with(statusViewModel) {
            // Only non-null content from getContentIfNotHandled leads to navigation, and a null
            // event is skipped.
            bookingCriteriaEvents.observe(viewLifecycleOwner) { state ->
                state?.getContentIfNotHandled()?.let { criteria ->
                    navigateToBooking(criteria)
                }
            }
            // Each share event carries a pair: the previous flight first and the city name second.
            shareEvents.observe(viewLifecycleOwner) { state ->
                state?.getContentIfNotHandled()?.let { share ->
                    navigateToCityDetails(share.first, share.second)
                }
            }
            // distinctUntilChanged stops equal consecutive values from re-sending
            // UpdateSelectedFlight, which keeps the shared selectedFlight that onSaveInstanceState
            // and pull-to-refresh read in step with this screen.
            flightData.distinctUntilChanged().observe(viewLifecycleOwner) {
                resultsViewModel.sendUiEvent(FlightSearchEvent.UpdateSelectedFlight(it))
            }
        }
    }

    override fun registerPermissionContract(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        // Android requires this registration before the fragment reaches STARTED, so callers must
        // invoke it during initialization.
        return registerForActivityResult(contract, callback)
    }

    override fun getChildFragmentManagerCompat(): FragmentManager = childFragmentManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        router.attach()
    }

    /**
     * Runs for every child attached to childFragmentManager, including a sheet restored after
     * recreation, so the callbacks always point at this instance's view models.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        router.attachFragment(childFragment)

        if (childFragment is QuickActionsSheet) {
            childFragment.onExportClick = { url ->
                sharedViewModel.openExternalUrl(url, activity = childFragment.requireActivity())
            }
            childFragment.onShareClick = { url ->
                sharedViewModel.openLinkInApp(url, childFragment.requireActivity())
            }
            // The long-press path is tracked separately from the button at onBookNowClicked and
            // goes through statusViewModel instead of navigating directly.
            childFragment.onBookNowClick = { _ ->
                trackingManager.trackClickBookNowLongPress()
                statusViewModel.onBookingClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        trackingManager.trackFlightStatusResultDetailScreen()
    }

    override fun onSaveInstanceState(bundleOutState: Bundle) {
        super.onSaveInstanceState(bundleOutState)

        // The state is read synchronously at save time, and a null selectedFlight makes
        // handleSavedInstance fall back to the navigation argument.
        with(resultsViewModel.state.value) {
            putSearchCriteria(bundleOutState, searchCriteria)
            putSelectedFlight(bundleOutState, selectedFlight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        router.bind(statusViewModel)
        // This must stay in onViewCreated, because handleSavedInstance uses viewLifecycleOwner,
        // which exists only once a view has been created.
        handleSavedInstance(savedInstanceState)
    }

    private fun onBookNowClicked(bookingCriteria: BookingCriteria) {
        trackingManager.trackClickBookNowButton()
        navigateToBooking(bookingCriteria)
    }

    private fun navigateToBooking(bookingCriteria: BookingCriteria) {
        globalNavigator.navigate(NavigationEvent.Booking(bookingCriteria))
    }

    private fun navigateToCityDetails(previousFlight: PreviousFlight, cityName: String) {
        globalNavigator.navigate(
            NavigationEvent.CityDetails(
                previousFlight.operatingAirline,
                previousFlight.operatingNumber,
                previousFlight.date.toDate().formatAsDate(),
                cityName,
                RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS,
            )
        )
    }

    private fun navigateToAirport(airportIata: String) {
        trackingManager.trackClickJalleVoButtonOnFlightStatus()
        globalNavigator.navigate(NavigationEvent.Airport(airportIata, ""))
    }

    // Restores the saved search if there is one, otherwise selects the flight passed in the arguments.
    private fun handleSavedInstance(state: Bundle?) {
        // On first creation the bundle is null, and the restored criteria and flight are handled
        // independently of each other.
        val searchCriteria = getSearchCriteria(state)
        val selectedFlight = getSelectedFlight(state)
        if (searchCriteria != null) {
            resultsViewModel.sendUiEvent(FlightSearchEvent.SetSearchCriteria(searchCriteria))
        }
        if (selectedFlight != null) {
            statusViewModel.refresh(selectedFlight)
        } else {
            // The search screen hands its results to the shared view model asynchronously and navigates at once: the
            // flight is selected as soon as the shared state holds it.
            viewLifecycleOwner.lifecycleScope.launch {
                // mapNotNull drops every state whose result list lacks the id, and first()
                // suspends until a match appears and then stops collecting. The coroutine is
                // cancelled with the view, and if the id never appears, selectFlight is never
                // called.
                resultsViewModel.state.mapNotNull { state ->
                    state.resultList.find { it.flightId == statusArgs.flightId }
                }.first().let(statusViewModel::selectFlight)
            }
        }
    }

    private fun handleTextLink(actionType: AircraftTextLinkType) {
        // Each of the four link types maps to exactly one handler, and ROTATIONS goes through the
        // view model's share event rather than navigating here.
        when (actionType) {
            AircraftTextLinkType.ROTATIONS -> statusViewModel.onShareClicked()
            AircraftTextLinkType.WIFI -> openWifiPage()
            AircraftTextLinkType.IFE -> openIfeScreen()
            AircraftTextLinkType.LIVE_AIRCRAFT_TRACKING -> openLiveAircraftTracking()
        }
    }

    private fun openLiveAircraftTracking() {
        // With no UI state yet, the tap is ignored, and the tracking manager is reset before
        // navigating to the live tracking screen.
        statusViewModel.uiState.value?.let { state ->
            flightStatusTrackingManager.reset()
            globalNavigator.navigate(
                NavigationEvent.CysaTix(
                    state.flightCard.flightId,
                    CysaTixRootEntry.FLIGHT_STATUS,
                )
            )
        }
    }

    private fun openIfeScreen() {
        statusViewModel.uiState.value?.let { state ->
            state.flightCard.aircraft.textLinks.run {
                // The in-flight entertainment link selects the operating carrier for tracking,
                // while the Wi-Fi link below deselects it.
                flightStatusTrackingManager.selectCarrier(operatingAirlineForTracking)
                globalNavigator.navigate(NavigationEvent.WebLink(inFlightEntertainmentUrl))
            }
        }
    }

    private fun openWifiPage() {
        statusViewModel.uiState.value?.let { state ->
            state.flightCard.aircraft.textLinks.run {
                flightStatusTrackingManager.deselectCarrier(operatingAirlineForTracking)
                globalNavigator.navigate(NavigationEvent.Wifi(onBoardWifiUrl))
            }
        }
    }

    private fun showQuickActions() {
        // Shown in childFragmentManager so that onAttachFragment receives the sheet and can wire
        // its export, share and book-now callbacks when it is a QuickActionsSheet.
        statusViewModel.uiState.value?.let { state ->
            flightStatusQuickActionsDialogFactory.findDetails(state.flightCard.flightId)
                .show(childFragmentManager, "QuickActionsDialogFragment")
        }
    }

    private fun selectFlightFromState() {
        resultsViewModel.state.value.selectedFlight?.let {
            // The selected flight is converted into refresh data, the same type that
            // handleSavedInstance passes to refresh after a restore.
            statusViewModel.refresh(RefreshFlightData.fromFlight(it))
        }
    }

    companion object
}

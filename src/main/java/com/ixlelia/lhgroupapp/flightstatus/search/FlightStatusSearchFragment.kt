/*
 * Runs the Compose flight-status search screen, which searches by route, by airport or by flight
 * number, and coordinates one shared activity-scoped search view model with four fragment-scoped
 * view models. The composable sends each UI event to the view model that owns it. InitViewModel
 * collects every model's effects and turns them into navigation, date pickers, airport-chooser
 * launches, or events forwarded to another model. Per-mode models report criteria changes to the
 * shared model, which asks the main-screen model to search; that model's navigation effects store
 * the results in the shared model before moving on. Criteria are kept in the instance-state
 * bundle, and airport choices arrive through a fragment result listener.
 */
package com.ixlelia.lhgroupapp.flightstatus.search

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.airport.search.ByAirportEffect
import app.airport.search.ByAirportUiEvent
import app.airport.search.ByAirportViewModel
import app.bynumber.ByNumberEffect
import app.bynumber.ByNumberEvent
import app.bynumber.ByNumberViewModel
import app.byroute.ByRouteAction
import app.byroute.ByRouteEffect
import app.byroute.ByRouteViewModel
import app.ext.getParcelableCompat
import app.bundle.restoreSearchCriteria
import app.bundle.saveSearchCriteria
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.ui.extensions.findActivity
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import app.datepicker.DatePickerFactory
import app.destination2.NavigationEvent
import app.booking3.Flight
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusEffect
import flightsearch.FlightStatusSearchViewModel
import app.flightstatus.FlightStatusIds
import ui.fragment.addBackPressedCallback
import ui.fragment.navigateFromOrigin
import app.resource.ComposeFragment as BaseComposeFragment
import app.flightstatus3.FlightStatusSearchArgs
import flightstatus.search.mainscreen.MainScreenUiEvent
import flightstatus.search.mainscreen.FlightStatusSearchViewModel as MainScreenViewModel
import flightstatus.search.mainscreen.SearchNavigation
import app.navigation7.AppNavigator
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.resources3.ResourceIds
import app.flightstatus.compose.FlightSearch as FlightSearchMainScreen
import app.flightsearch.FlightSearchType
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import toolbar.ToolbarBinder
import app.tracing.TraceRecorder
import tracking.TrackingManager
import javax.inject.Inject

@AndroidEntryPoint
class FlightStatusSearchFragment : BaseComposeFragment() {
    /**
     * Read only by handleShortcutEntry, which checks the way of entry.
     */
    private val args: FlightStatusSearchArgs by navArgs()

    @Inject
    lateinit var toolbarBinder: ToolbarBinder

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    /**
     * Used for back navigation and the service-not-supported screen; the airport chooser goes
     * through globalNavigator instead.
     */
    @Inject
    @app.destination.AuthorizedNavigator
    lateinit var navigator: AppNavigator

    @Inject
    @app.destination.GlobalNavigator
    lateinit var globalNavigator: AppNavigator

    private val mainScreenViewModel: MainScreenViewModel by viewModels()
    /**
     * Scoped to the host activity, so its criteria and result list outlive this fragment and are
     * shared with any fragment in the same activity that asks for this model.
     */
    private val searchViewModel: FlightStatusSearchViewModel by activityViewModels()
    private val byRouteViewModel: ByRouteViewModel by viewModels()
    private val byAirportViewModel: ByAirportViewModel by viewModels()
    private val byNumberViewModel: ByNumberViewModel by viewModels()

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var traceRecorder: TraceRecorder

    /**
     * Combines two state streams: loading and banner come from the main-screen model, and
     * everything else comes from the shared model. Each callback only forwards its event, so all
     * logic stays in the view models.
     */
    @Composable
    override fun CreateComposeView() {
        val viewState by mainScreenViewModel.state.collectAsStateWithLifecycle()
        val sharedSearchState by searchViewModel.state.collectAsStateWithLifecycle()
        FlightSearchMainScreen(
            state = sharedSearchState,
            isLoading = viewState.loading,
            banner = viewState.bannerUiModel,
            onSharedEvent = { searchViewModel.sendUiEvent(it) },
            onMainScreenEvent = { mainScreenViewModel.sendUiEvent(it) },
            onByRouteEvent = { byRouteViewModel.sendUiEvent(it) },
            onByAirportEvent = { byAirportViewModel.sendUiEvent(it) },
            onByNumberEvent = { byNumberViewModel.sendUiEvent(it) },
        )
    }

    @Suppress("DEPRECATION")
    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        CollectMainScreenViewModelEffects()
        CollectSharedResultViewModelEffects()
        CollectByRouteViewModelEffects()
        CollectByAirportViewModelEffects()
        CollectByNumberViewModelEffects()
    }

    /**
     * Opens a date picker or passes the current by-number criteria up to the shared model, so the
     * shared model always holds the latest input for each mode.
     */
    @Composable
    private fun CollectByNumberViewModelEffects() {
        byNumberViewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is ByNumberEffect.ShowDatePickerByNumber ->
                    showDatePicker(effect.currentDateSelected, FlightSearchType.BY_NUMBER)

                is ByNumberEffect.RespondToByNumberCriteriaChanged ->
                    searchViewModel.sendUiEvent(FlightSearchEvent.UpdateByNumberCriteria(effect.searchByNumberCriteria))
            }
        }
    }

    /**
     * Same pattern as the by-number collector, plus the airport chooser for the single airport
     * field.
     */
    @Composable
    private fun CollectByAirportViewModelEffects() {
        byAirportViewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is ByAirportEffect.ShowDatePickerByAirport ->
                    showDatePicker(effect.currentDateSelected, FlightSearchType.BY_AIRPORT)

                is ByAirportEffect.ShowLocationSelectorForByAirport ->
                    launchAirportChooser(AirportChooserType.FLIGHT_STATUS_BY_AIRPORT, effect.airport)

                is ByAirportEffect.RespondToByAirportCriteriaChanged ->
                    searchViewModel.sendUiEvent(FlightSearchEvent.UpdateByAirportCriteria(effect.searchByAirportCriteria))
            }
        }
    }

    /**
     * By route has two airport fields, so "from" and "to" each use their own chooser type;
     * applyAirportSelection later uses that type to route the answer to the right field.
     */
    @Composable
    private fun CollectByRouteViewModelEffects() {
        byRouteViewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is ByRouteEffect.ShowDatePickerByRoute ->
                    showDatePicker(effect.currentDateSelected, FlightSearchType.BY_ROUTE)

                is ByRouteEffect.ShowLocationSelectorFromForByRoute ->
                    launchAirportChooser(AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM, effect.airport)

                is ByRouteEffect.ShowLocationSelectorToForByRoute ->
                    launchAirportChooser(AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO, effect.airport)

                is ByRouteEffect.RespondToByRouteCriteriaChanged ->
                    searchViewModel.sendUiEvent(FlightSearchEvent.UpdateByRouteCriteria(effect.searchByRouteCriteria))
            }
        }
    }

    /**
     * Only the title depends on the type: both by-route types get their own title, and every other
     * type, including FLIGHT_STATUS_BY_AIRPORT, falls back to the by-airport title. The chooser
     * type travels in the criteria, and handleAirportSelection reads a chooser type back from the
     * result bundle to decide which model gets the airport.
     */
    private fun launchAirportChooser(airportChooserType: AirportChooserType, selectedAirport: SelectedAirport?) {
        val hint = when (airportChooserType) {
            AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM -> getString(ResourceIds.byRouteFromTitle)
            AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO -> getString(ResourceIds.byRouteToTitle)
            else -> getString(ResourceIds.byAirportTitle)
        }

        globalNavigator.navigate(
            NavigationEvent.AirportChooser(
                criteria = AirportChooserCriteria(
                    title = hint,
                    airportChooserType = airportChooserType,
                    legIndex = -1
                )
            )
        )
    }

    /**
     * The main-screen model decides between a single result and a list. Both branches store the
     * flights in the shared model before navigating.
     */
    @Composable
    private fun CollectMainScreenViewModelEffects() {
        mainScreenViewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is SearchNavigation.NavigateToFlightStatusSingleResult -> showSingleResult(effect.flights)
                is SearchNavigation.NavigateToFlightStatusResultList -> showFlightResultList(effect.flights)
                is SearchNavigation.NavigateToServiceNotSupported -> navigator.navigate(NavigationEvent.ServiceNotSupported())
                is SearchNavigation.NavigateBack -> onBackPressed()
                is SearchNavigation.NavigateToFeedback ->
                    toolbarActionsController.handle(NavigationAction.HelpAndFeedback())
            }
        }
    }

    /**
     * Navigates relative to the search destination, so the move is anchored to this screen.
     */
    private fun navigateToFlightStatusResultList() {
        navigateFromOrigin(
            origin = FlightStatusIds.searchDestination,
            navDirections = FlightStatusSearchActions.resultListDirections()
        )
    }

    /**
     * Completes the search loop: the shared model either hands its criteria to the main-screen
     * model to run the search, or reports invalid input so the main screen can react.
     */
    @Composable
    private fun CollectSharedResultViewModelEffects() {
        searchViewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is FlightStatusEffect.SearchFlights ->
                    mainScreenViewModel.sendUiEvent(MainScreenUiEvent.OnSearchClicked(effect.searchCriteria))

                is FlightStatusEffect.ValidationError ->
                    mainScreenViewModel.sendUiEvent(MainScreenUiEvent.OnInvalidDataSelected)
            }
        }
    }

    /**
     * The list is written to the shared model before navigation, so the shared state holds it by
     * the time the result destination is opened.
     */
    private fun showFlightResultList(result: List<Flight>) {
        searchViewModel.sendUiEvent(FlightSearchEvent.UpdateFlightResultList(result))
        navigateToFlightStatusResultList()
    }

    private fun navigateToSingleResult(flightId: String) {
        navigateFromOrigin(
            origin = FlightStatusIds.searchDestination,
            navDirections = FlightStatusSearchActions.singleResultDirections(flightId)
        )
    }

    /**
     * Expects a non-empty list: first() throws NoSuchElementException on an empty one. The whole
     * list is still stored, but only the first flight's id is passed to the destination.
     */
    private fun showSingleResult(result: List<Flight>) {
        val flightId = result.first().flightId
        searchViewModel.sendUiEvent(FlightSearchEvent.UpdateFlightResultList(result))
        navigateToSingleResult(flightId = flightId)
    }

    /**
     * The result listener is registered on every creation, so a pending airport selection is still
     * delivered after the fragment is recreated.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(AIRPORT_SELECTION_REQUEST_KEY) { requestKey, bundle ->
            handleAirportSelection(requestKey, bundle)
        }
        // On a fresh start, the per-mode models are seeded from the shared criteria. After
        // recreation, onViewStateRestored seeds them from the bundle instead.
        if (savedInstanceState == null) {
            initializeSearchState()
        }
        handleShortcutEntry()
    }

    /**
     * The bundle may lack values. A missing chooser type gives null, which applyAirportSelection
     * ignores. A missing airport becomes SelectedAirport.empty(), and a missing name becomes an
     * empty string.
     */
    private fun handleAirportSelection(requestKey: String, bundle: Bundle) {
        val chooserType = bundle.getParcelableCompat(AIRPORT_CHOOSER_TYPE, AirportChooserType::class.java)
        // API 33 and above use the typed getSerializable overload; older versions use the untyped
        // call with a safe cast, which yields null on a type mismatch.
        val selectedAirport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(SELECTED_AIRPORT, SelectedAirport::class.java)
        } else {
            bundle.getSerializable(SELECTED_AIRPORT) as? SelectedAirport?
        } ?: SelectedAirport.empty()
        val displayedName = bundle.getString(DISPLAYED_NAME, "")
        applyAirportSelection(chooserType, selectedAirport, displayedName)
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val superView = super.onCreateView(inflater, container, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        addBackPressedCallback(viewLifecycleOwner, this::onBackPressed)
        return superView
    }

    /**
     * Shared by the system back callback and the NavigateBack effect, so both leave the screen the
     * same way.
     */
    private fun onBackPressed() {
        navigator.navigateBack()
    }

    /**
     * Runs on every resume, including returning from results, so the screen the user is back on is
     * tracked again.
     */
    override fun onResume() {
        super.onResume()
        trackCurrentSearchScreen()
    }

    /**
     * Tracks the mode stored in the shared model, not the per-mode models. The when covers the
     * three search types.
     */
    private fun trackCurrentSearchScreen() {
        when (searchViewModel.state.value.searchCriteria.searchType) {
            FlightSearchType.BY_NUMBER ->
                trackingManager.trackByNumberScreen()

            FlightSearchType.BY_ROUTE ->
                trackingManager.trackByRouteScreen()

            FlightSearchType.BY_AIRPORT ->
                trackingManager.trackByAirportScreen()
        }
    }

    /**
     * Copies each mode's part of the shared criteria into its own view model, so all three tabs
     * show what the shared model already holds.
     */
    private fun initializeSearchState() {
        val criteria = searchViewModel.state.value.searchCriteria
        byRouteViewModel.sendUiEvent(ByRouteAction.OnByRouteViewStateRestored(criteria.byRouteCriteria))
        byAirportViewModel.sendUiEvent(ByAirportUiEvent.CriteriaChanged(criteria.byAirportCriteria))
        byNumberViewModel.sendUiEvent(ByNumberEvent.OnByNumberViewStateRestored(criteria.byNumberCriteria))
    }

    /**
     * Only SHORTCUT_FLIGHT_STATUS entries are tracked; any other way of entry does nothing here.
     */
    private fun handleShortcutEntry() {
        if (args.wayOfEntry == FragmentWayOfEntry.SHORTCUT_FLIGHT_STATUS) {
            trackingManager.trackShortcutEntry()
        }
    }

    /**
     * With no date selected yet, today is both "now" and the preselected date. The search type is
     * captured in the click listener so the picked date goes back to the mode that opened the
     * picker.
     */
    private fun showDatePicker(localDate: LocalDate?, searchType: FlightSearchType) {
        val datePicker = DatePickerFactory.buildDatePicker(
            pickerTitle = getString(ResourceIds.datePickerTitle),
            now = LocalDate.now(),
            1,
            5,
            selectedDate = localDate ?: LocalDate.now()
        )
        datePicker.addOnPositiveButtonClickListener { selection ->
            applyPickedDate(searchType, selection)
        }
        // Requires the fragment to be attached to a FragmentActivity: with a null context the
        // non-null cast throws. The picker is shown with the activity's fragment manager under a
        // fixed tag.
        val hostActivity = context?.findActivity() as FragmentActivity
        datePicker.show(hostActivity.supportFragmentManager, "SINGLE_DATE_PICKER")
    }

    @Suppress("DEPRECATION")
    private fun applyPickedDate(searchType: FlightSearchType, selection: Long?) {
        // The selection is read as milliseconds in UTC, so the calendar day does not shift with
        // the device time zone. For example, 86_400_000 gives 1970-01-02, while reading it in
        // UTC-5 would give 1970-01-01. A null selection throws here because of the !!.
        val localDate = LocalDate(selection!!, DateTimeZone.UTC)
        // Each mode's model receives the date through its own event type.
        when (searchType) {
            FlightSearchType.BY_NUMBER ->
                byNumberViewModel.sendUiEvent(ByNumberEvent.OnByNumberDateSelected(localDate))

            FlightSearchType.BY_ROUTE ->
                byRouteViewModel.sendUiEvent(ByRouteAction.OnByRouteDateSelected(localDate))

            FlightSearchType.BY_AIRPORT ->
                byAirportViewModel.sendUiEvent(ByAirportUiEvent.DateSelected(localDate))
        }
    }

    /**
     * Routes the chosen airport and its display text to the field that asked for it. A null or
     * unlisted chooser type is ignored, so the result is dropped without error.
     */
    private fun applyAirportSelection(
        chooserType: AirportChooserType?,
        selectedAirport: SelectedAirport,
        displayValue: String,
    ) {
        when (chooserType) {
            AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM -> {
                byRouteViewModel.sendUiEvent(
                    ByRouteAction.OnByRouteFromLocationResult(
                        selectedAirport,
                        displayValue
                    )
                )
            }

            AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO -> {
                byRouteViewModel.sendUiEvent(
                    ByRouteAction.OnByRouteToLocationResult(
                        selectedAirport,
                        displayValue
                    )
                )
            }

            AirportChooserType.FLIGHT_STATUS_BY_AIRPORT -> {
                byAirportViewModel.sendUiEvent(
                    ByAirportUiEvent.AirportSelected(
                        selectedAirport,
                        displayValue
                    )
                )
            }

            else -> {

            }
        }
    }

    /**
     * Saves only the shared criteria; per-mode models are rebuilt from it in onViewStateRestored.
     */
    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveSearchCriteria(
            outState = outState,
            searchCriteria = searchViewModel.state.value.searchCriteria
        )
    }

    @Suppress("DEPRECATION")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Null when nothing was saved, for example on first creation; in that case
        // initializeSearchState has already seeded the models in onCreate.
        val restoredState = restoreSearchCriteria(savedInstanceState)
        if (restoredState != null) {
            // The shared model is updated first, then each per-mode model gets its slice of the
            // same restored criteria, so all four agree.
            searchViewModel.sendUiEvent(FlightSearchEvent.SetSearchCriteria(restoredState))
            byRouteViewModel.sendUiEvent(ByRouteAction.OnByRouteViewStateRestored(restoredState.byRouteCriteria))
            byAirportViewModel.sendUiEvent(ByAirportUiEvent.CriteriaChanged(restoredState.byAirportCriteria))
            byNumberViewModel.sendUiEvent(ByNumberEvent.OnByNumberViewStateRestored(restoredState.byNumberCriteria))
        }
    }

    /**
     * Keys for the airport-selection fragment result: one request key and three bundle entries
     * read by handleAirportSelection.
     */
    companion object {
        private const val AIRPORT_SELECTION_REQUEST_KEY = "airportSelectionRequest"
        private const val AIRPORT_CHOOSER_TYPE = "chooserType"
        private const val SELECTED_AIRPORT = "selectedAirport"
        private const val DISPLAYED_NAME = "displayedName"
    }
}

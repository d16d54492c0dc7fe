/*
 * Shows flight status search results on a Compose screen and sends card actions to a quick-actions
 * sheet, to flight details or to a repeat search. When the view is created, results move from the
 * activity-scoped search view model into this fragment's own list view model. If that list is
 * empty, a search runs with the restored or current criteria, and each distinct change to the list
 * is pushed back to the shared state. Quick-action sheets get their book, export and share
 * callbacks as they attach as children, and search criteria round-trip through the saved-state
 * bundle.
 */
package com.ixlelia.lhgroupapp.flightstatus.results.resultList

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.destination2.NavigationEvent
import app.bundle.restoreSearchCriteria
import app.bundle.saveSearchCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import app.ui.entry.observeAsUiState
import com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchActions
import com.ixlelia.lhgroupapp.flightstatus.results.resultList.FlightStatusResultListActions
import flightactions.FlightStatusResultListPresenter
import flightactions.NavigationViewModel
import app.ui.flightcard.FlightCardUiModel
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import javax.inject.Inject
import app.locale2.lazyNone
import app.navigation7.AppNavigator
import ui.fragment.navigate
import app.quickactions.QuickActionsSheet
import resultlist.FlightStatusResultListScreen
import resultstate.FlightCardAction
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.FlightDetailsLookup
import app.flightstatus.FlightStatusResultListBaseFragment
import app.flightstatus.FlightStatusResultListViewModel
import designsystem.GroupAppTheme as AppTheme
import app.navigation2.NavigationActionListener
import app.tracking5.TrackingManager

/**
 * Flight status results list, rendered with Compose, with quick actions for each flight.
 */
class FlightStatusResultListFragment : FlightStatusResultListBaseFragment(),
    FlightStatusResultListActions {
    @Inject
    lateinit var toolbarController: NavigationActionListener

    @Inject
    lateinit var flightStatusQuickActionsDialogFactory: FlightDetailsLookup

    @Inject
    override lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var globalNavigator: AppNavigator

    /**
     * Fragment-scoped holder of the flight list, the UI state for the screen and one-shot booking
     * criteria; it is fed from the shared view model and runs searches.
     */
    private val flightStatusViewModel by viewModels<FlightStatusResultListViewModel>()

    // Activity-scoped shared flight search state.
    private val sharedViewModel by activityViewModels<FlightStatusSearchViewModel>()

    private val navigationViewModel: NavigationViewModel by viewModels()

    /**
     * Created on first access, which is the onAttach call below, with this fragment as its view
     * and the fragment-scoped navigation view model.
     */
    private val presenter: FlightStatusResultListPresenter by lazyNone {
        FlightStatusResultListPresenter(view = this, navigationViewModel = navigationViewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onAttach()
    }

    /**
     * Runs for every child as it attaches, including sheets the fragment manager recreates, so the
     * plain lambda callbacks are set again each time instead of being lost.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        presenter.onChildAttached(childFragment)

        // Each callback passes the sheet's own activity to the navigation view model, so the sheet
        // must still be attached when it fires.
        if (childFragment is QuickActionsSheet) {
            childFragment.onBookNowClick = { id ->
                navigationViewModel.onBookNowClicked(id, activity = childFragment.requireActivity())
            }
            childFragment.onExportClick = { id ->
                navigationViewModel.onExportClicked(id, childFragment.requireActivity())
            }
            // Sharing is the only quick action that also records a tracking event before it
            // delegates.
            childFragment.onShareClick = { flightId ->
                trackingManager.trackClickShare()
                navigationViewModel.onShareClicked(flightId, childFragment.requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackingManager.trackFlightStatusOpen()
    }

    @Composable
    override fun CreateComposeView() {
        AppTheme {
            val uiState by flightStatusViewModel.uiState.observeAsUiState()

            FlightStatusResultListScreen(
                flightCardUiModel = uiState,
                uiAction = {
                    when (it) {
                        is FlightCardAction.ShowFlightCardQuickActions -> onQuickActionsClicked(it.flightCard)
                        is FlightCardAction.OpenFlightCard -> openFlightFromCard(it.flightCard)
                        // Retry searches with the shared view model's current criteria, not with
                        // any criteria restored from the bundle.
                        FlightCardAction.Retry -> updateSearchCriteria(sharedViewModel.state.value.searchCriteria)
                    }
                },
                toolbarAction = { toolbarAction -> toolbarController.handle(toolbarAction) },
            )
        }
    }

    /**
     * Registers on this fragment's lifecycle, so a caller must do it while the fragment is being
     * initialised, as the activity result API requires.
     */
    override fun registerPermissionsLauncher(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>,
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(contract, callback)
    }

    /**
     * The child fragment manager also shows the quick-actions sheet, so sheets shown by either
     * path reach onAttachFragment.
     */
    override fun hostFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the shared criteria so that restoreAndObserve can re-run the same search once the
        // state is recreated.
        saveSearchCriteria(outState, sharedViewModel.state.value.searchCriteria)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(flightStatusViewModel)
        restoreAndObserve(restoreSearchCriteria(savedInstanceState))
    }

    /**
     * Returns false when the card or its flight id is null, and no sheet is shown.
     */
    private fun onQuickActionsClicked(flightCardUiModel: FlightCardUiModel?): Boolean {
        flightCardUiModel?.flightId?.let {
            flightStatusQuickActionsDialogFactory.findDetails(it)
                .show(childFragmentManager, "QuickActionsDialogFragment")
            return true
        }

        return false
    }

    private fun restoreAndObserve(restoredSearchCriteria: FlightStatusSearchCriteria?) {
        // Restore the shared search state from the saved criteria, if any.
        restoredSearchCriteria?.let { criteria ->
            sharedViewModel.sendUiEvent(FlightSearchEvent.SetSearchCriteria(criteria))
        }
        // Seeds the list from the shared results, so results that already exist appear without a
        // new request.
        flightStatusViewModel.setFlights(sharedViewModel.state.value.resultList)

        // Searches only when nothing was seeded. For example, a shared state holding 3 flights
        // skips the search, while an empty one after recreation searches with the restored
        // criteria.
        if (flightStatusViewModel.flights.value.isNullOrEmpty()) {
            updateSearchCriteria(
                restoredSearchCriteria
                    ?: sharedViewModel.state.value.searchCriteria,
            )
        }

        // getContentIfNotHandled hands the criteria out once, so re-delivery to a recreated view
        // does not start booking a second time.
        flightStatusViewModel.bookingCriteria
            .observe(viewLifecycleOwner) { bookingCriteria ->
                bookingCriteria?.getContentIfNotHandled()?.let {
                    startBookingFlow(it)
                }
            }

        // distinctUntilChanged keeps an equal list from being sent back to the shared view model
        // again.
        flightStatusViewModel.flights
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { flights ->
                sharedViewModel.sendUiEvent(FlightSearchEvent.UpdateFlightResultList(flights!!))
            }
    }

    private fun startBookingFlow(bookingCriteria: BookingCriteria) {
        globalNavigator.navigate(NavigationEvent.Booking(bookingCriteria))
    }

    private fun openFlightDetails(flightId: String) {
        navigate(FlightStatusSearchActions.singleResultDirections(flightId))
    }

    /**
     * Matches the card's flight id against the shared result list and returns false if the card is
     * null or no flight has that id.
     */
    private fun openFlightFromCard(flightCardUiModel: FlightCardUiModel?): Boolean {
        val flight = sharedViewModel.state.value.resultList.firstOrNull {
            it.id == flightCardUiModel?.flightId
        } ?: return false
        openFlightDetails(flight.id)

        return true
    }

    private fun updateSearchCriteria(searchCriteria: FlightStatusSearchCriteria) {
        flightStatusViewModel.searchFlights(searchCriteria)
    }

    companion object
}

/*
 * Routes screen updates from the presenter's LiveData observers to where they belong: the leg
 * count and leg selection go back to the presenter, flattened grid changes become tracking
 * payloads, and passenger lists refresh the passenger bar. On back press it resets the grid state
 * and records notification-entry tracking. It reaches the screen only through component.host, so
 * the presenter must register itself with attachUiComponent and have a host before any of these
 * methods run.
 */
package boardingpass2

import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import legs.ui.FlightAirportsUiModel
import brasaren.model.BrasaRenItemUiModel
import trackingmapper.TrackingDataMapper
import flattenedgrid.FlattenedGridItem

class BoardingPassGridController(
    private val trackingDataMapper: TrackingDataMapper,
    private val trackingManager: TrackingManager,
) : ComponentHolder<BoardingPassGridPresenter>() {

    /**
     * Kotlin lazy caches the first host's view model, so a later host change is not picked up
     * here.
     */
    private val viewModel by lazy {
        component.host.viewModel
    }

    private val view by lazy {
        component.host
    }

    // Tracks a notification entry only when the way of entry differs from the stored one.
    private fun handleWayOfEntry() {
        if (!isSameWayOfEntry(view.wayOfEntry)) {
            when (view.wayOfEntry) {
                FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS -> trackingManager.trackClickBoardingPassNotification()
                FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN -> trackingManager.trackEvent(TrackingEvent.ClickBoardingOpenNotification)
                else -> {}
            }
            // Storing the route makes the next back press from the same entry skip tracking, so a
            // notification click is tracked once, not on every back press.
            viewModel.wayOfEntry = view.wayOfEntry
        }
    }

    private fun isSameWayOfEntry(wayOfEntry: FragmentWayOfEntry): Boolean {
        return wayOfEntry == viewModel.wayOfEntry
    }

    fun onAirportsUiModel(uiModel: List<FlightAirportsUiModel>) {
        with(component) {
            setNumberOfLegs(uiModel.size)
            // The name says passenger, but the presenter's selectPassengerIndex calls selectLeg on
            // the view model.
            selectPassengerIndex(host.selectedLegIndex)
        }
    }

    fun onFlattenedGridUpdated(flattenedGrid: List<FlattenedGridItem>) {
        val trackingData = trackingDataMapper.map(flattenedGrid)
        trackingManager.trackPayload(trackingData)
    }

    fun onBrasaRenUiModel(uiModelList: List<BrasaRenItemUiModel>) {
        with(component) {
            updateBrasaRen(uiModelList)
            // The passenger list was just replaced, so the current selection is bound again onto
            // the new bar.
            refreshSelection()
        }
    }

    fun onBackPressed() {
        // The grid state is reset before the way-of-entry check.
        component.host.viewModel.resetGridState()
        handleWayOfEntry()
    }
}

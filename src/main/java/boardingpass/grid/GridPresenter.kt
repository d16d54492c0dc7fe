/*
 * Reacts to grid-state changes and scroll events by telling BoardingPassGridPresenter to scroll,
 * stop or report the centered passenger. pendingScrollStates collects scroll states since the last
 * report.
 */
package boardingpass.grid

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ComponentHolder
import boardingpass.model.BoardingPassGridStateUiModel
import javax.inject.Inject

class GridPresenter @Inject constructor() : ComponentHolder<BoardingPassGridPresenter>() {

    private val pendingScrollStates: MutableList<Int> = mutableListOf()

    fun onGridStateChanged(legIndexOnGrid: Int, gridStateUiModel: BoardingPassGridStateUiModel) {
        val selectedLegIndex = gridStateUiModel.selectedLegIndex
        val paxState = gridStateUiModel.brasaRenState
        val selectedPassengerIndex = paxState.selectedPassengerIndex
        val passengerSelectedByBrasaRen = paxState.passengerSelectedByBrasaRen
        val isRestoredState = paxState.isRestoredState

        // Uses a non-short-circuit or. Scrolls when the state's selected leg differs from the
        // given index, or when passengerSelectedByBrasaRen is set.
        if ((selectedLegIndex != legIndexOnGrid) or passengerSelectedByBrasaRen) {
            applySelectedPassenger(selectedPassengerIndex, isRestoredState)
        }
    }

    private fun applySelectedPassenger(
        selectedPassengerIndex: Int,
        isRestoredState: Boolean,
    ) {
        // Restored state jumps without animation; live changes animate.
        if (isRestoredState) {
            component.scrollToPosition(selectedPassengerIndex)
        } else {
            component.smoothScrollTo(selectedPassengerIndex)
        }
    }

    fun onScrollStateChanged(newScrollState: Int) {
        pendingScrollStates.add(newScrollState)
        // Only idle triggers a report here; other states just accumulate.
        when (newScrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                pendingScrollStates.clear()
                component.reportCenterPosition()
            }
        }
    }

    fun onScrolled() {
        component.updateScrollEnabled()
        // A report happens once per recorded drag. Clearing the list stops later scroll steps in
        // the same gesture from reporting again.
        if (pendingScrollStates.isNotEmpty() && pendingScrollStates.contains(RecyclerView.SCROLL_STATE_DRAGGING)) {
            component.reportCenterPosition()
            pendingScrollStates.clear()
        }
    }

    fun updateSelection(selectedIndex: Int, legIndexOnGrid: Int) {
        component.apply {
            // The selected page gets scroll tracking; every other page stops scrolling.
            if (selectedIndex == legIndexOnGrid) {
                updateScrollEnabled()
                addScrollListener()
            } else {
                stopScrolling()
            }
        }
    }
}

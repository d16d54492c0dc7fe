/*
 * List controller for one flight leg that turns a UI model into expandable items through the item
 * builder. The list and expansion state are saved under this class's own keys. `restoreLegActions`
 * should run before `showUiModel`. Otherwise the items are built with the default, empty actions.
 */
package app.flightdetail

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import flight.details.ui.FlightDetailsLegAdapterUiModel
import flight.details.ui.FlightDetailsScreenActions
import ui.list.ExpandableListController

class FlightDetailsLegAdapter(
    private val mapper: FlightDetailsItemBuilder
) : ExpandableListController<FlightDetailsLegAdapterUiModel, AbstractExpandableItem<*>>() {

    /**
     * Holds default actions until `restoreLegActions` replaces them. `createItems` reads whichever
     * value is current.
     */
    private var legActions: FlightDetailsScreenActions =
        FlightDetailsScreenActions()

    override val stateKey = LEG_LIST_KEY

    override val expandableStateKey = PASSENGER_EXPANDABLE_STATE_KEY

    override fun createItems(uiModel: FlightDetailsLegAdapterUiModel): List<AbstractExpandableItem<*>> =
        mapper.buildItems(uiModel, legActions)

    fun restoreLegActions(
        recyclerView: RecyclerView,
        bundle: Bundle,
        flightDetailsLegActions: FlightDetailsScreenActions
    ) {
        bind(recyclerView, bundle)
        legActions = flightDetailsLegActions
    }

    fun showUiModel(uiModel: FlightDetailsLegAdapterUiModel) {
        replaceItems(uiModel)
        // With no saved list state, position 1 is expanded. The builder puts the card at 0, so
        // this is the first passenger item when one exists.
        if (listState.isEmpty()) {
            expandableExtension.expand(1)
        }
    }

    companion object {
        private const val LEG_LIST_KEY = "FLIGHT_DETAILS_LEG_LIST"
        private const val PASSENGER_EXPANDABLE_STATE_KEY = "FLIGHT_DETAILS_PASSENGER_EXPANDABLE_STATE"
    }
}

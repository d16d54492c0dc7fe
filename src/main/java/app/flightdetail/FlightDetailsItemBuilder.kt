/*
 * Builds the flat item list for one leg in a fixed order: the card first, then the passenger
 * items, then, optionally, a manage-booking item. The card and passenger factories get the action
 * callbacks and event handler. The manage-booking item gets the refresh action.
 */
package app.flightdetail

import app.card.CardItemFactory
import app.config2.StaticFeatureFlags
import app.managebooking2.ManageBookingItemFactory
import app.passenger.PassengerItemsFactory
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import flight.details.ui.FlightDetailsLegAdapterUiModel
import flight.details.ui.FlightDetailsScreenActions

class FlightDetailsItemBuilder(
    private val featureConfig: StaticFeatureFlags,
    private val cardItemFactory: CardItemFactory,
    private val passengerItemsFactory: PassengerItemsFactory,
    private val manageMyBookingItemFactory: ManageBookingItemFactory
) {
    fun buildItems(uiModel: FlightDetailsLegAdapterUiModel, actions: FlightDetailsScreenActions): List<AbstractExpandableItem<*>> {
        val items = mutableListOf<AbstractExpandableItem<*>>()
        val card = cardItemFactory.createCardItem(uiModel, actions.callbacks)
        val passengers = passengerItemsFactory.createPassengerItems(uiModel.passengersUiModel, actions.onEvent)
        with(card) {
            items.add(this)
        }
        items.addAll(passengers)
        // Both the model's flag and the static feature flag must be true. If either is false, the
        // list ends with the passenger items.
        if (uiModel.showManageMyBookingButton && featureConfig.isManageMyBookingEnabled) {
            val manageMyBookingItem = manageMyBookingItemFactory.createItem(actions.onRefresh)
            items.add(manageMyBookingItem)
        }
        return items
    }
}

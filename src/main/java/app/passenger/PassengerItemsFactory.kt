/*
 * Turns a passenger list into one flat list of expandable items. Each passenger becomes a section
 * item whose sub-items are its editable properties, and it may be followed by a separator header.
 * The injected SeparatorPolicy decides at each position whether that separator is added, so the
 * same factory can give trailing separators or separators only between passengers.
 */
package app.passenger

import app.passenger.separator.PassengerSectionSeparatorFactory
import app.seatmap.ui.ReservationEditablePropertyListFactory
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import editableproperty.PassengerEditablePropertyClickId
import passengers.PassengerUiModel

class PassengerItemsFactory(
    private val editablePropertyFactory: ReservationEditablePropertyListFactory,
    private val separatorFactory: PassengerSectionSeparatorFactory,
    private val passengerSectionItemFactory: PassengerSectionItemFactory,
    private val isSeparatorNeededForPassengerItem: SeparatorPolicy
) {

    private fun shouldShowSeparator(index: Int, sizeOfPassengersList: Int) =
        isSeparatorNeededForPassengerItem.isSeparatorNeeded(index, sizeOfPassengersList)

    fun createPassengerItems(
        listOfPassengers: List<PassengerUiModel>,
        editPassengerDataListener: (PassengerEditablePropertyClickId) -> Unit
    ): List<AbstractExpandableItem<*>> {
        val items = mutableListOf<AbstractExpandableItem<*>>()

        listOfPassengers.forEachIndexed { position, passenger ->
            val passengerItem = passengerSectionItemFactory.createSectionItem(passenger)
            val editableProperties =
                editablePropertyFactory.createProperties(passenger, editPassengerDataListener)
            // Each property gets its 1-based position and the total count, so three properties
            // become 1/3, 2/3 and 3/3; setIndex is called for its effect on each property.
            editableProperties.mapIndexed { index, editableProperty ->
                editableProperty.setIndex(index + 1, editableProperties.size)
            }

            passengerItem.subItems.addAll(editableProperties)

            items.add(passengerItem)

            // Passes the loop position and the full list size, so with NotLastPassengerPolicy the
            // final passenger gets no separator.
            if (shouldShowSeparator(position, listOfPassengers.size)) {
                // The separator identifier is the passenger's hashCode widened to Long, so equal
                // passengers give equal separator ids.
                items.add(separatorFactory.createHeader(passenger.hashCode().toLong()))
            }
        }
        return items
    }
}

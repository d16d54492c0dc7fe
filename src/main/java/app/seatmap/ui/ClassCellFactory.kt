/*
 * Turns a passenger's class string into a PassengerEditablePropertyItem with a localized header,
 * passing the upgrade flag on to the model.
 */
package app.seatmap.ui

import app.locale2.StringResources
import com.ixlelia.lhgroupapp.R
import editableproperty.EditablePropertyType
import editableproperty.EditablePropertyUiModel

/** The booking class row of a passenger, marked while a class upgrade is under way. */
class ClassCellFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: StringResources,
) {
    /**
     * The click id uses the CLASS type, as UpgradeCellFactory does, so both rows get the same id
     * for one leg and passenger. The class string also serves as the accessibility text.
     */
    fun createFlightClass(legPositionOnGrid: Int, passengerIndex: Int, flightClass: String, hasOngoingFlightClassUpgrade: Boolean) =
        PassengerEditablePropertyItem(
            EditablePropertyUiModel.EditablePropertyTravelClassUiModel(
                clickId = clickIdFactory.createClickId(legPositionOnGrid, passengerIndex, EditablePropertyType.CLASS),
                header = stringProvider.getFormatted(R.string.passenger_class),
                text = flightClass,
                a11yText = flightClass,
                isFlightClassUpgradeOngoing = hasOngoingFlightClassUpgrade,
            ),
            stringProvider,
        )
}

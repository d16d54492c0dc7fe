/*
 * Builds the row shown while a passenger's class upgrade is under way. UiRenderer gives it the
 * highlighted style.
 */
package app.seatmap.ui

import app.locale2.StringResources
import com.ixlelia.lhgroupapp.R
import editableproperty.EditablePropertyType
import editableproperty.EditablePropertyUiModel

/** The row of a passenger's class upgrade under way. */
class UpgradeCellFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: StringResources,
) {
    /**
     * Uses the CLASS type like ClassCellFactory, so its click id matches the class row's for the
     * same leg and passenger. The upgrade string is both the text and the accessibility text.
     */
    fun createClassUpgrade(legPositionOnGrid: Int, passengerIndex: Int, upgrade: String) =
        PassengerEditablePropertyItem(
            EditablePropertyUiModel.EditablePropertyOngoingTravelClassUpgradeUiModel(
                clickId = clickIdFactory.createClickId(legPositionOnGrid, passengerIndex, EditablePropertyType.CLASS),
                header = stringProvider.getFormatted(R.string.passenger_class_upgrade),
                text = upgrade,
                a11yText = upgrade,
            ),
            stringProvider,
        )
}

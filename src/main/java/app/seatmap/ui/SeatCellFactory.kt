/*
 * Builds a passenger's seat row and attaches the edit callback, returning the result of
 * setOnEditListener.
 */
package app.seatmap.ui

import app.locale2.StringResources
import booking2.BoundVisibility
import com.ixlelia.lhgroupapp.R
import editableproperty.EditablePropertyType
import editableproperty.EditablePropertyUiModel
import editableproperty.PassengerEditablePropertyClickId

/** The seat row of a passenger; its edit icon reports the row's click id to the listener. */
class SeatCellFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: StringResources,
) {
    /**
     * A null seat becomes empty text and empty accessibility text. editButtonState decides the
     * icon: UiRenderer shows it only for ACTIVE and otherwise makes it decorative. The listener
     * receives the row's click id, built from the leg position, the passenger index and SEAT.
     */
    fun createSeat(
        legPositionOnGrid: Int,
        passengerIndex: Int,
        seat: String?,
        editButtonState: BoundVisibility,
        editSeatListener: (PassengerEditablePropertyClickId) -> Unit,
    ) = PassengerEditablePropertyItem(
        EditablePropertyUiModel.EditablePropertySeatUiModel(
            clickId = clickIdFactory.createClickId(legPositionOnGrid, passengerIndex, EditablePropertyType.SEAT),
            header = stringProvider.getFormatted(R.string.passenger_seat),
            text = seat.orEmpty(),
            a11yText = seat.orEmpty(),
            editButtonState = editButtonState,
        ),
        stringProvider,
    ).setOnEditListener(editSeatListener)
}

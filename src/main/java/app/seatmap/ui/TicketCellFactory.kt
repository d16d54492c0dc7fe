/*
 * Builds the ticket number row directly from a PassengerUiModel, unlike the other cell factories,
 * which take separate arguments.
 */
package app.seatmap.ui

import app.locale2.StringResources
import com.ixlelia.lhgroupapp.R
import editableproperty.EditablePropertyType
import editableproperty.EditablePropertyUiModel
import passengers.PassengerUiModel

/** The ticket number row of a passenger (empty while no ticket is issued). */
class TicketCellFactory(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: StringResources,
) {
    /**
     * with(uiModel) supplies legPositionOnGrid, passengerIndex and ticketNumber from the model.
     */
    fun createTicketNumber(uiModel: PassengerUiModel) = with(uiModel) {
        // A null ticket number gives empty text and empty accessibility text. UiRenderer makes the
        // value copyable and the icon decorative.
        PassengerEditablePropertyItem(
            EditablePropertyUiModel.EditablePropertyTicketNumberUiModel(
                clickId = clickIdFactory.createClickId(legPositionOnGrid, passengerIndex, EditablePropertyType.TICKET_NUMBER),
                header = stringProvider.getFormatted(R.string.passenger_ticket_number),
                text = ticketNumber.orEmpty(),
                a11yText = ticketNumber.orEmpty(),
            ),
            stringProvider,
        )
    }
}

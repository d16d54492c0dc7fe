/*
 * Turns a passenger model into the booking-reference row, with the pnr as the shown text. The hint
 * appears only when nonAmadeusPnr is not blank.
 */
package app.seatmap.ui

import app.locale2.StringResources
import app.locale2.joinChars
import app.resources3.ResourceIds
import editableproperty.EditablePropertyType
import editableproperty.EditablePropertyUiModel
import javax.inject.Inject
import passengers.PassengerUiModel

class BookingReferenceEditablePropertyFactory @Inject constructor(
    private val clickIdFactory: ClickIdFactory,
    private val stringProvider: StringResources
) {
    /**
     * A blank or whitespace-only nonAmadeusPnr gives an empty hint. Otherwise the details string
     * is formatted with nonAmadeusPnr first and pnr second.
     */
    private fun PassengerUiModel.formatDetails() = if (nonAmadeusPnr.isBlank()) "" else stringProvider.getFormatted(ResourceIds.bookingReferenceDetails, nonAmadeusPnr, pnr)

    fun create(uiModel: PassengerUiModel) = with(uiModel) {
        PassengerEditablePropertyItem(
            EditablePropertyUiModel.EditablePropertyBookingReferenceUiModel(
                clickId = clickIdFactory.createClickId(legPositionOnGrid, passengerIndex, EditablePropertyType.BOOKING),
                header = stringProvider.getFormatted(ResourceIds.bookingReferenceTitle),
                text = pnr,
                a11yText = pnr.joinChars(" "),
                numberOfPassenger = numberOfPassengers,
                hint = formatDetails()
            ),
            stringProvider
        )
    }
}

/*
 * Builds the booking-status row for a passenger. Its text is resolved from the ticket status
 * through the mapper, with a localized fallback string also supplied.
 */
package app.seatmap.ui

import app.flightinfo.mapping.PnrStatusUiModelMapper
import app.locale2.StringResources
import app.locale2.ifBlankOr
import app.resources3.ResourceIds
import editableproperty.EditablePropertyType
import editableproperty.EditablePropertyUiModel
import javax.inject.Inject
import passengers.PassengerUiModel
import app.flight.status.TicketStatus

class BookingStatusEditablePropertyFactory @Inject constructor(
    private val clickIdFactory: ClickIdFactory,
    private val pnrStatusMapper: PnrStatusUiModelMapper,
    private val stringProvider: StringResources
) {
    /**
     * A null status skips the mapper, and a mapped model whose message is null also gives null.
     * That value and the fallback string are then both handed to ifBlankOr.
     */
    private fun getStatusText(pnrStatus: TicketStatus?): String {
        val status = pnrStatus?.let(pnrStatusMapper::map)?.message
        return status.ifBlankOr(stringProvider.getFormatted(ResourceIds.bookingStatusFallback))
    }

    fun create(uiModel: PassengerUiModel) = with(uiModel) {
        PassengerEditablePropertyItem(
            EditablePropertyUiModel.EditablePropertyBookingStatusUiModel(
                clickId = clickIdFactory.createClickId(legPositionOnGrid, passengerIndex, EditablePropertyType.PNR_STATUS),
                header = stringProvider.getFormatted(ResourceIds.bookingStatusTitle),
                text = getStatusText(pnrStatus),
                a11yText = getStatusText(pnrStatus),
                numberOfPassenger = numberOfPassengers
            ),
            stringProvider
        )
    }
}

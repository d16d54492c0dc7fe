package app.seatmap.ui

import booking2.BoundVisibility
import editableproperty.EditablePropertyUiModel

/**
 * Shows a passenger property on its row: title and value; the seat gets its edit icon while the bound can be
 * edited, the booking reference its hint and copy action, an upgrade under way the highlighted style.
 */
class UiRenderer(private val item: PassengerEditablePropertyItem) {

    fun render(data: EditablePropertyUiModel) {
        item.attachCard()
        item.setTitle(data.header)
        item.setValue(data.text)
        item.showDivider()
        when (data) {
            is EditablePropertyUiModel.EditablePropertySeatUiModel ->
                if (data.editButtonState == BoundVisibility.ACTIVE) item.showIcon() else item.makeIconDecorative()
            is EditablePropertyUiModel.EditablePropertyBookingReferenceUiModel -> {
                item.makeIconDecorative()
                if (data.hint.isNotBlank()) item.setHint(data.hint)
                item.makeValueCopyable()
            }
            is EditablePropertyUiModel.EditablePropertyOngoingTravelClassUpgradeUiModel -> {
                item.makeIconDecorative()
                item.applyHighlightedStyle()
            }
            is EditablePropertyUiModel.EditablePropertyTicketNumberUiModel -> {
                item.makeIconDecorative()
                item.makeValueCopyable()
            }
            is EditablePropertyUiModel.EditablePropertyTravelClassUiModel,
            is EditablePropertyUiModel.EditablePropertyBookingStatusUiModel -> item.makeIconDecorative()
        }
    }
}

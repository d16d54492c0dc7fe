/*
 * Pushes a passenger section model into its UI component, choosing seat visibility, background
 * shape, text style and icon color from the component's expanded flag. Every component setter goes
 * through its binding with safe calls, so bind has no effect until a binding exists. bindSeat and
 * bindSeatVisibility are smaller hooks called when the row is attached to or detached from the
 * window.
 */
package passengers

import app.resource.ColorIds
import app.resource.StringIds

internal class PassengerSectionBinder(
    private val uiComponent: PassengerSectionItemUiComponent,
) {

    fun bind(uiModel: PassengerSectionUiModel) {
        uiComponent.setSummary(uiModel.firstName + " " + uiModel.lastName)
        uiComponent.setChevronRotation(180F)
        updateSeat(uiModel.seat, uiModel.hasValidSeat())
        updateBackground(uiModel)
        updateTextStyle()
        updateExpandIcon()
        uiComponent.addLayoutListener()
    }

    fun bindSeat(seat: String?, isSeatAvailable: Boolean) {
        if (isSeatAvailable) {
            uiComponent.setSeat(seat)
        }
    }

    fun bindSeatVisibility(isSeatAvailable: Boolean) {
        if (isSeatAvailable) {
            uiComponent.showSeatText()
        }
    }
    private fun updateExpandIcon() {
        uiComponent.setIconColor(iconColorForState())
    }

    private fun iconColorForState(): Int =
        when {
            uiComponent.isExpanded -> ColorIds.expandedIcon
            else -> ColorIds.collapsedIcon
        }

    private fun updateBackground(uiModel: PassengerSectionUiModel) {
        when {
            // A first row takes the first shape in either state. Single and last rows keep their
            // own shapes only while collapsed; once expanded, they fall through to the middle
            // shape.
            uiModel.isSinglePassenger() && !uiComponent.isExpanded -> uiComponent.showSingleBackground()
            uiModel.isFirstPassenger() -> uiComponent.showFirstBackground()
            uiModel.isLastPassenger() && !uiComponent.isExpanded -> uiComponent.showLastBackground()
            else -> uiComponent.showMiddleBackground()
        }
    }

    private fun updateSeat(seat: String?, isSeatAvailable: Boolean) {
        // A missing seat hides the text. An expanded row routes through showSeatText. A collapsed
        // row with a valid seat sets the seat text and shows it.
        when {
            !isSeatAvailable -> uiComponent.hideSeatText()
            uiComponent.isExpanded -> uiComponent.showSeatText()
            else -> uiComponent.setSeat(seat)
        }
    }

    private fun updateTextStyle() {
        uiComponent.setTextStyle(styleForState())
    }

    private fun styleForState(): Int =
        when {
            uiComponent.isExpanded -> StringIds.expandedTextStyle
            else -> StringIds.collapsedTextStyle
        }
}

/*
 * Turns a passenger into a display name, and into a drop-down entry whose isSelectable flag
 * depends on where the row sits relative to the end of the list and to the selected row.
 */
package app.brasaren

import brasaren.model.BrasaRenDropDownUiModel
import brasaren.model.BrasaRenItemUiModel

class BrasaRenMapper {

    fun mapToDescription(
        passengerUiModel: BrasaRenItemUiModel,
        position: Int,
        selectedPosition: Int,
        listSize: Int
    ): BrasaRenDropDownUiModel {
        val name = formatPassengerName(passengerUiModel)
        val isSelectable = isSelectable(position, selectedPosition, listSize)
        return BrasaRenDropDownUiModel(name, isSelectable)
    }

    fun formatPassengerName(passengerUiModel: BrasaRenItemUiModel): String {
        return "${passengerUiModel.firstName} ${passengerUiModel.lastName}"
    }

    /**
     * With listSize 3, row 2 is selectable unless it is the selected row, row 1 is selectable only
     * when row 2 is selected, and row 0 never is.
     */
    private fun isSelectable(position: Int, selectedPosition: Int, listSize: Int): Boolean = when (position) {
        listSize.minus(1) -> position != selectedPosition
        listSize.minus(2) -> isLastPosition(selectedPosition, listSize)
        else -> false
    }

    private fun isLastPosition(position: Int, listSize: Int): Boolean {
        return position == listSize - 1
    }
}

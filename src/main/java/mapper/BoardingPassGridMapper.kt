/*
 * Combines the selected index and the passenger selection state into one grid state model.
 */
package mapper

import boardingpass.model.BoardingPassGridStateUiModel
import brasaren.model.BrasaRenStateUiModel

class BoardingPassGridMapper {

    fun toGridStateUiModel(selectedIndex: Int, selectedPassenger: BrasaRenStateUiModel) =
        BoardingPassGridStateUiModel(selectedIndex, selectedPassenger)
}

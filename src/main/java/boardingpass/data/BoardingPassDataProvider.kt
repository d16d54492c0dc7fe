package boardingpass.data

import androidx.lifecycle.LiveData
import boarding.model.BaseUiModel

/**
 * The items of the shown bound's boarding-pass list, per leg (its index on the grid): a passenger's stored pass page
 * (boardingpass.model.BoardingPassUiModel) or the placeholder standing in for it (BoardingPassPlaceHolderUiModel).
 */
interface BoardingPassDataProvider {
    fun itemsForIndex(legIndex: Int): LiveData<List<BaseUiModel>>
}

/*
 * Maps an irregularity space model's size to a spacer item: SMALL is 8 dp, MEDIUM 16 dp and LARGE
 * 24 dp. The when has to cover every SpaceSize value.
 */
package app.ui.irregspace

import androidx.compose.ui.unit.dp
import app.irregular.model.SpaceModel as IrregSpace
import app.irregular.model.SpaceSize as IrregSpaceSize

class IrregSpaceItemMapper {
    fun toSpaceItem(model: IrregSpace): IrregSpaceItem {
        val heightDp = when (model.size) {
            IrregSpaceSize.SMALL -> 8.dp
            IrregSpaceSize.MEDIUM -> 16.dp
            IrregSpaceSize.LARGE -> 24.dp
        }
        return IrregSpaceItem(heightDp)
    }
}

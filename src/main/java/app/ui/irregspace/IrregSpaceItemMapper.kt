package app.ui.irregspace

import androidx.compose.ui.unit.dp
import irregmodel.IrregSpace
import irregmodel.IrregSpaceSize

class IrregSpaceItemMapper {
    fun toSpaceItem(irregSpace: IrregSpace): IrregSpaceItem {
        // Exhaustive when: a new IrregSpaceSize value fails compilation until it gets a height
        // here.
        val heightDp = when (irregSpace.size) {
            IrregSpaceSize.SMALL -> 8.dp
            IrregSpaceSize.MEDIUM -> 16.dp
            IrregSpaceSize.LARGE -> 24.dp
        }
        return IrregSpaceItem(heightDp)
    }
}

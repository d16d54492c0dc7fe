package scroll.fling

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.ui.unit.IntSize

/**
 * viewportSize packs two Ints into one Long. Vertical reads the low 32 bits (height) and horizontal
 * the high 32 bits (width). For example, 0x0000_0200_0000_0300 gives 768 vertical and 512 horizontal.
 */
internal val LazyGridLayoutInfo.singleAxisViewportSize: Int
    get() = if (orientation == Orientation.Vertical) {
        viewportSize.height
    } else {
        viewportSize.width
    }

internal fun LazyGridItemInfo.getMainAxisSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) {
        size.height
    } else {
        size.width
    }

/**
 * Same packing as singleAxisViewportSize, read from offset (y low, x high).
 */
internal fun LazyGridItemInfo.getMainAxisOffset(orientation: Orientation) =
    if (orientation == Orientation.Vertical) {
        offset.y
    } else {
        offset.x
    }

package scroll.fling

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.j_2
import androidx.compose.foundation.lazy.grid.r_2
import P0.n_2

/**
 * b() packs two Ints into one Long. Vertical reads the low 32 bits and horizontal the high 32
 * bits. For example, 0x0000_0200_0000_0300 gives 768 vertical and 512 horizontal.
 */
internal val r_2.singleAxisViewportSize: Int
    get() = if (e() == Orientation.Vertical) {
        (b() and 0xFFFFFFFFL).toInt()
    } else {
        (b() shr 32).toInt()
    }

internal fun j_2.getMainAxisSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) {
        n_2.l(n())
    } else {
        n_2.k(n())
    }

/**
 * Same packing as singleAxisViewportSize, read from a().
 */
internal fun j_2.getMainAxisOffset(orientation: Orientation) =
    if (orientation == Orientation.Vertical) {
        (a() and 0xFFFFFFFFL).toInt()
    } else {
        (a() shr 32).toInt()
    }

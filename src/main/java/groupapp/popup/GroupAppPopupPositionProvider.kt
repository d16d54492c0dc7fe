/*
 * Places a popup next to its anchor and reports the chosen horizontal alignment and a flag to a
 * callback before returning the offset. Horizontally it tests whether the popup fits at the start,
 * at the end or centered, computes three x candidates and lets calculatePlacement return an
 * (alignment, x) pair. Vertically it takes the first of three y candidates whose bottom edge stays
 * in the window, else a spot above the anchor. Equality and hashing cover all three constructor
 * values.
 */
package groupapp.popup

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class GroupAppPopupPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPopupPositionFound: (horizontalAlignment: Alignment.Horizontal, isTargetOffScreen: Boolean) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Converted with the supplied density; the x offset is added for the center and end
        // candidates but subtracted for start.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        val rightToLeftOffset = anchorBounds.left + contentOffsetX
        val alignToEnd = (rightToLeftOffset + popupContentSize.width) < windowSize.width
        val alignToStart = (anchorBounds.left - contentOffsetX - popupContentSize.width) > 0

        val halfWidth = popupContentSize.width / 2
        val halfOfAnchor = (anchorBounds.right - anchorBounds.left) / 2
        // Example: anchor 100..300, popup width 400, window 1080: 100+100+200=400 fits, but
        // 100+100-200=0 is not above 0, so centering is false.
        val alignToCenter =
            (anchorBounds.left + halfOfAnchor + halfWidth < windowSize.width) &&
                    (anchorBounds.left + halfOfAnchor - halfWidth > 0)

        val startX = anchorBounds.left - contentOffsetX
        val centerX = anchorBounds.left + halfOfAnchor - halfWidth + contentOffsetX
        val endX = anchorBounds.right + contentOffsetX - popupContentSize.width

        // True when the anchor top is more than the popup height below the window top, or the
        // anchor starts below the window.
        val isOffScreen = (anchorBounds.top - popupContentSize.height) > 0 ||
                (anchorBounds.top > windowSize.height)

        // Example: window 1000, popup 300, anchor top 760, bottom 800, offset 0: yBelow 800 ends
        // at 1100 and fails, yTop 610 ends at 910 and is chosen.
        val yBelow = anchorBounds.bottom + contentOffsetY
        val yAbove = anchorBounds.top - contentOffsetY - popupContentSize.height
        // Centers the popup vertically on the anchor's top edge.
        val yTop = anchorBounds.top - (popupContentSize.height / 2)

        // First candidate that fits inside the window, otherwise above the anchor.
        val preferredY = listOf(yBelow, yTop, windowSize.height - popupContentSize.height)
            .firstOrNull { it + popupContentSize.height <= windowSize.height }
            ?: yAbove

        val horizontalPosition =
            calculatePlacement(alignToStart, alignToEnd, alignToCenter, startX, endX, centerX)

        // Runs on every position calculation, before the offset is returned.
        onPopupPositionFound(horizontalPosition.first, isOffScreen)

        return IntOffset(horizontalPosition.second, preferredY)
    }

    /**
     * Two providers match only when offset, density and callback are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupAppPopupPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPopupPositionFound != other.onPopupPositionFound) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPopupPositionFound.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupAppPopupPositionProvider(" +
                "contentOffset=$contentOffset, " +
                "density=$density, " +
                "onPopupPositionFound=$onPopupPositionFound)"
    }
}

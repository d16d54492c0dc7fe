package app.popover

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the popup above the anchor when it fits, otherwise below, and reports which side was
 * chosen.
 */
internal class PopoverPositionProvider(
    private val spacingBetweenTooltipAndAnchor: Int,
    private val onPositionChanged: (isTooltipAboveAnchor: Boolean) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {

        var tooltipX = anchorBounds.left
        // The popup is left-aligned to the anchor unless it would pass the right window edge; then
        // it is right-aligned. Example: window 400, anchor 300..380, popup 150: 300 + 150 > 400,
        // so x = 380 - 150 = 230.
        if (tooltipX + popupContentSize.width > windowSize.width) {
            tooltipX = anchorBounds.right - popupContentSize.width
            if (tooltipX < 0) {
                // tooltip is wider than anchor bounds so try to center it in anchor bounds
                tooltipX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
            }
        }

        // Example: anchor top 100, popup height 80, spacing 8 gives y = 12, which fits above.
        var tooltipY = anchorBounds.top - popupContentSize.height - spacingBetweenTooltipAndAnchor
        // Reports the result before the fallback below is applied. It is called on every position
        // calculation.
        onPositionChanged(tooltipY >= 0)
        if (tooltipY < 0) {
            // tooltip drawn on top of anchor does not fit into window, so we move it below
            tooltipY = anchorBounds.bottom + spacingBetweenTooltipAndAnchor
        }

        return IntOffset(tooltipX, tooltipY)
    }
}

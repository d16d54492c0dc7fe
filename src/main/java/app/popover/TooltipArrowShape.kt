/*
 * Builds a tooltip outline: a rounded rectangle with a fixed 30 by 12 dp triangular arrow on its
 * top or bottom edge. The arrow's height is taken from inside the given size. The body is pushed
 * down by that height when the arrow is on top, or shortened by it when the arrow is below.
 */
package app.popover

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class TooltipArrowShape(
    private val drawArrowBelow: Boolean,
    private val cornerRadius: Dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val width = size.width
        val height = size.height
        val arrowWidth = with(density) { 30.dp.toPx() }

        // The arrow starts 5% of the width from the left edge. For example, at 300 px wide and
        // density 2, it spans x 15 to 75 with its tip at 45.
        val horizontalArrowPadding = width * ARROW_ABS_PADDING_COEFFICIENT
        val arrowHeight = with(density) { 12.dp.toPx() }
        val radius = with(density) { cornerRadius.toPx() }

        drawBody(
            path = path,
            width,
            height,
            radius,
            arrowHeight
        )

        drawArrow(
            path = path,
            height,
            horizontalArrowPadding,
            arrowWidth,
            arrowHeight
        )
        // Closes the arrow triangle. Its base lies on the body's edge, so the filled outline reads
        // as one shape.
        path.close()
        return Outline.Generic(path)
    }

    private fun drawArrow(
        path: Path,
        height: Float,
        horizontalArrowPadding: Float,
        arrowWidth: Float,
        arrowHeight: Float
    ) {
        // With the arrow below, its base sits on the body's bottom edge at height minus
        // arrowHeight and its tip at the very bottom. With the arrow above, its base sits at
        // arrowHeight and its tip at y 0.
        if (drawArrowBelow) {
            path.moveTo(horizontalArrowPadding, height - arrowHeight)
            path.lineTo(horizontalArrowPadding + arrowWidth / 2, height)
            path.lineTo(horizontalArrowPadding + arrowWidth, height - arrowHeight)
        } else {
            path.moveTo(horizontalArrowPadding, arrowHeight)
            path.lineTo(horizontalArrowPadding + arrowWidth / 2, 0f)
            path.lineTo(horizontalArrowPadding + arrowWidth, arrowHeight)
        }
    }

    private fun drawBody(
        path: Path,
        width: Float,
        height: Float,
        radius: Float,
        arrowHeight: Float
    ) {
        // Traced with height 100, radius 8 and arrowHeight 24, arrow below: topCornerBottomY is 16
        // and bottomCornerTopY is 84. The bottom corner rects therefore span y 60 to 76, and the
        // bottom edge meets the arrow base at 76.
        val diameter = radius * 2
        val topPadding = if (drawArrowBelow) 0f else arrowHeight
        val topCornerBottomY = if (drawArrowBelow) diameter else topPadding + diameter
        val bottomPadding = if (drawArrowBelow) arrowHeight else 0f
        val bottomCornerTopY = height - diameter

        // top line
        path.moveTo(radius, topPadding)
        // Each arcTo sweeps 90 degrees clockwise with forceMoveTo false, so it joins the preceding
        // line and keeps one contour.
        path.lineTo(width - radius, topPadding)

        // top right corner
        path.arcTo(
            rect = Rect(
                left = width - diameter,
                top = topPadding,
                right = width,
                bottom = topCornerBottomY
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // right line
        val rightPadding = if (drawArrowBelow) radius + arrowHeight else radius
        // Ends one radius above the bottom edge, which is raised by arrowHeight when the arrow is
        // below, so the bottom right arc starts here.
        path.lineTo(width, height - rightPadding)

        // bottom right corner
        path.arcTo(
            rect = Rect(
                left = width - diameter,
                top = bottomCornerTopY - bottomPadding,
                right = width,
                bottom = height - bottomPadding
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // bottom line
        path.lineTo(radius, height - bottomPadding)

        // bottom left corner
        path.arcTo(
            rect = Rect(
                left = 0f,
                top = bottomCornerTopY - bottomPadding,
                right = diameter,
                bottom = height - bottomPadding
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )

        // left line
        path.lineTo(0f, radius + topPadding)

        // top left corner
        path.arcTo(
            rect = Rect(
                left = 0f,
                top = topPadding,
                right = diameter,
                bottom = topCornerBottomY
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
    }

    companion object {

        private const val ARROW_ABS_PADDING_COEFFICIENT = 0.05f
    }
}

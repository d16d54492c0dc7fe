/*
 * Adds a drop shadow behind a composable's content. It draws a rounded rectangle whose fill is
 * fully transparent but whose platform paint carries a shadow layer, so only the blurred, offset
 * shadow shows. Dp arguments become pixels at draw time.
 */
package app.ui.entry

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornersRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp
) = this.drawBehind {
    // The alpha argument replaces the color's own alpha, so a half-transparent color with alpha =
    // 1f still gives an opaque shadow.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = color.copy(alpha = 0.0f).toArgb()

    this.drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // With a transparent fill, the shadow layer's color is all that shows.
        frameworkPaint.color = transparentColor

        // With the default blurRadius of 0, the platform removes the shadow layer and nothing
        // visible is drawn.
        frameworkPaint.setShadowLayer(
            blurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // Covers the full drawn bounds behind the content, grown by the spread on every side. Equal
        // x and y radii give circular corners.
        val spreadPx = spread.toPx()
        it.drawRoundRect(
            -spreadPx,
            -spreadPx,
            this.size.width + spreadPx,
            this.size.height + spreadPx,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )
    }
}

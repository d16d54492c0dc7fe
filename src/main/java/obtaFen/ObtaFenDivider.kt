/*
 * Draws a horizontal route line with a 4dp round cap at each end and dotCount evenly spaced dots
 * centered between them. The Row gives the two caps fixed sizes, and a weighted Box takes the
 * remaining width. The Canvas inside that Box hands its DrawScope to drawDots, which draws the
 * line through the vertical center and then the dots. All colors come from ObtaFenTheme for the
 * given isDisabled flag.
 */
package obtaFen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@Composable
fun ObtaFenDivider(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    dotCount: Int,
) {
    val theme = ObtaFenTheme.value(isDisabled)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(theme.dividerStopCounter, CircleShape),
        )
        // weight(1f) gives this Box all the width left after the two 4dp caps.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                drawDots(theme, dotCount, this)
            }
        }
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(theme.dividerStopCounter, CircleShape),
        )
    }
}

/**
 * DrawScope is taken as a parameter rather than a receiver, which is why every dp-to-px conversion
 * is wrapped in with(canvas).
 */
private fun drawDots(theme: ObtaFenTheme, dotCount: Int, canvas: DrawScope) {
    val height = canvas.size.height
    val centerY = height / 2

    val width = canvas.size.width

    // Dot spacing is a fixed 80dp converted to pixels, independent of the available width.
    val countWidth = with(canvas) { (80.dp).toPx() }

    // Draw line in center
    canvas.drawLine(
        color = theme.dividerColor,
        start = Offset(0f, centerY),
        end = Offset(width, centerY),
        // Stroke width
        strokeWidth = with(canvas) { 1.dp.toPx() },
    )

    // Draw dots
    val fires = dotCount
    // Dots are centered as a group: at 600px width, 160px spacing and 3 dots, startX = 300 - 160 =
    // 140, giving dots at 140, 300 and 460. A single dot lands exactly at the center.
    val spaceBetween = countWidth

    // Calculate the starting X position to center dots
    val startX = width / 2 - (fires - 1) * spaceBetween / 2

    // This guard skips drawing for zero or negative counts, such as a single-leg route or an empty
    // leg list.
    if (fires > 0) {
        repeat(fires) { index ->
            // Each dot sits a fixed space further right of the centered startX position
            canvas.drawCircle(
                color = theme.dividerLegStopCounter,
                radius = with(canvas) { 2.dp.toPx() },
                Offset(index * spaceBetween + startX, centerY),
            )
        }
    }
}

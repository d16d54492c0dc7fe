package app.flight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * Strikes through what its box shows (an airport code of a cancelled leg) with one diagonal line
 * in the error colour.
 */
@Composable
fun BoxScope.CancelledFlightMarker() {
    val color = MaterialTheme.colorScheme.error
    Canvas(modifier = Modifier.matchParentSize()) {
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, 0f),
            strokeWidth = 2.dp.toPx(),
        )
    }
}

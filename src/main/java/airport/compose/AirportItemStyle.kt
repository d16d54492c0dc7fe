package airport.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.AppTheme

/**
 * Size and colours of a row of the airport chooser's list; the highlight marks the searched text.
 */
data class AirportItemStyle(
    val itemHeight: Dp,
    val textColor: Color,
    val highlightColor: Color,
) {
    companion object {
        @Composable
        fun current(): AirportItemStyle = AirportItemStyle(
            itemHeight = 56.dp,
            textColor = AppTheme.colors.onSurface,
            highlightColor = AppTheme.colors.primary,
        )
    }
}

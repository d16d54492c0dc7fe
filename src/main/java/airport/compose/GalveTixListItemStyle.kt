package airport.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.AppTheme

/**
 * Size, colours and text styles of a row of the chooser's recent searches: the airport's name and,
 * at the end of the row, the lighter subtitle.
 */
data class GalveTixListItemStyle(
    val height: Dp,
    val titleColor: Color,
    val titleTextStyle: TextStyle,
    val subtitleColor: Color,
    val subtitleTextStyle: TextStyle,
) {
    companion object {
        @Composable
        fun defaults(): GalveTixListItemStyle = GalveTixListItemStyle(
            height = 56.dp,
            titleColor = AppTheme.colors.onSurface,
            titleTextStyle = AppTheme.typography.bodyMedium,
            subtitleColor = AppTheme.colors.onSurfaceVariant,
            subtitleTextStyle = AppTheme.typography.bodySmall,
        )
    }
}

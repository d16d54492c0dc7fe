package gardaVex

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import designsystem.AppTheme

/** A card's look: the default card shadow over the theme's surface colour in its medium shape. */
fun Modifier.cardStyle(): Modifier = composed {
    defaultCardShadow().background(AppTheme.colors.surface, AppTheme.shapes.medium)
}

package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.AppTheme

/** A small badge with a text, in the theme's secondary container colours. */
@Composable
fun BadgeText(text: String, modifier: Modifier = Modifier) {
    Badge(modifier, BadgeSize.S, AppTheme.colors.secondaryContainer, AppTheme.colors.onSecondaryContainer, text)
}

/*
 * Shows a small badge with the localized currently-open text. Its background comes from the
 * flavor-based CurrentlyOpenBadgeTheme, which throws for unknown flavors, and its text uses the
 * theme's onError color.
 */
package badge2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import badge.Badge
import badge.BadgeSize
import resources.R
import designsystem.AppTheme

@Composable
fun CurrentlyOpenBadge(
    modifier: Modifier = Modifier,
) {
    val backgroundColor = CurrentlyOpenBadgeTheme.current.badgeColor
    val text = stringResource(R.string.currently_open)
    Badge(
        modifier = modifier,
        type = BadgeSize.S,
        containerColor = backgroundColor,
        contentColor = AppTheme.colors.onError,
        text = text
    )
}

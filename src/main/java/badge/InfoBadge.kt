/*
 * Renders a square-cornered medium badge coloured by the INFO banner theme. When withIcon is true,
 * it reuses that theme's icon and icon colour.
 */
package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.BannerType
import banner.TopBannerTheme

@Composable
fun InfoBadge(modifier: Modifier, text: String, withIcon: Boolean, contentDescription: String?) {
    // contentDescription applies only to the icon, so it is ignored when withIcon is false.
    val theme = TopBannerTheme.value(bannerType = BannerType.INFO)
    Badge(
        modifier = modifier,
        type = BadgeSize.MStraightCorners,
        containerColor = theme.backgroundColor,
        contentColor = theme.textColor,
        text = text,
        icon = if (withIcon) IconUIModel(theme.iconRes, theme.iconColor, contentDescription) else null,
    )
}

package banner

import ui.theme.AppTypography
import ui.theme.ThemeColors

/**
 * Outlined banner theme.
 */
class OutlinedBannerModel(bannerType: BannerType) : TopBannerTheme(
    backgroundColor = outlinedContainerColor(bannerType),
    textColor = outlinedContentColor(bannerType),
    iconColor = outlinedIconColor(bannerType),
    rippleColor = ThemeColors.scrim,
    messageTextStyle = AppTypography.titleSmall,
    actionTextColor = outlinedBorderColor(bannerType),
    closeIconColor = ThemeColors.secondary,
    actionIconColor = ThemeColors.primary,
    iconRes = getBannerTypeRes(bannerType),
    titleTextStyle = AppTypography.headlineEmphasized
)

package banner

import ui.theme.AppTypography
import ui.theme.ThemeColors

/**
 * Outlined banner theme.
 */
class OutlinedBannerModel(bannerType: BannerType) : TopBannerTheme(
    containerColor = outlinedContainerColor(bannerType),
    contentColor = outlinedContentColor(bannerType),
    iconColor = outlinedIconColor(bannerType),
    scrimContainerColor = ThemeColors.scrim,
    bodyTextStyle = AppTypography.titleSmall,
    actionButtonContainerColor = outlinedBorderColor(bannerType),
    closeButtonContainerColor = ThemeColors.secondary,
    collapseButtonContainerColor = ThemeColors.primary,
    iconId = getBannerTypeRes(bannerType),
    headerTextStyle = AppTypography.headlineEmphasized
)

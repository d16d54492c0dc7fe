package banner

import ui.darktheme.DarkColors
import ui.darktheme.DarkTypography

/**
 * Compact banner theme.
 */
class CompactBannerModel(bannerType: BannerType) : TopBannerTheme(
    containerColor = compactContainerColor(bannerType),
    contentColor = compactContentColor(bannerType),
    iconColor = compactIconColor(bannerType),
    scrimContainerColor = DarkColors.scrim,
    bodyTextStyle = DarkTypography.bodySmall,
    actionButtonContainerColor = DarkColors.onSurface,
    closeButtonContainerColor = DarkColors.onSurface,
    collapseButtonContainerColor = DarkColors.onSurface,
    iconId =  getBannerTypeRes(bannerType),
    headerTextStyle = DarkTypography.titleSmall
)

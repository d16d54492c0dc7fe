package banner

import lhtheme.LhColors as DarkColors
import lhtheme.DarkTypography

/**
 * Compact banner theme.
 */
class CompactBannerModel(bannerType: BannerType) : TopBannerTheme(
    backgroundColor = compactContainerColor(bannerType),
    textColor = compactContentColor(bannerType),
    iconColor = compactIconColor(bannerType),
    rippleColor = DarkColors.scrim,
    messageTextStyle = DarkTypography.bodySmall,
    actionTextColor = DarkColors.onSurface,
    closeIconColor = DarkColors.onSurface,
    actionIconColor = DarkColors.onSurface,
    iconRes =  getBannerTypeRes(bannerType),
    titleTextStyle = DarkTypography.titleSmall
)

package banner

import app.theme3.AppColors
import app.theme3.AppTypography

/**
 * Default banner theme.
 */
class DefaultBannerModel(bannerType: BannerType) : TopBannerTheme(
    backgroundColor = defaultContainerColor(bannerType),
    textColor = defaultContentColor(bannerType),
    iconColor = defaultIconColor(bannerType),
    rippleColor = AppColors.scrim,
    messageTextStyle = AppTypography.bodySmall,
    actionTextColor = AppColors.secondaryContainer,
    closeIconColor = AppColors.secondaryContainer,
    actionIconColor = AppColors.secondaryContainer,
    iconRes = getBannerTypeRes(bannerType),
    titleTextStyle = AppTypography.headlineSmall
)

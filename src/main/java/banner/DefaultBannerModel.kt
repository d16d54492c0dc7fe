package banner

import app.theme3.AppColors
import app.theme3.AppTypography

/**
 * Default banner theme.
 */
class DefaultBannerModel(bannerType: BannerType) : TopBannerTheme(
    containerColor = defaultContainerColor(bannerType),
    contentColor = defaultContentColor(bannerType),
    iconColor = defaultIconColor(bannerType),
    scrimContainerColor = AppColors.scrim,
    bodyTextStyle = AppTypography.bodySmall,
    actionButtonContainerColor = AppColors.secondaryContainer,
    closeButtonContainerColor = AppColors.secondaryContainer,
    collapseButtonContainerColor = AppColors.secondaryContainer,
    iconId = getBannerTypeRes(bannerType),
    headerTextStyle = AppTypography.headlineSmall
)

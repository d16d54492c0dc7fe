package banner

import app.calvizo.ColorPalette
import app.calvizo.TextStyles

/**
 * Tonal banner theme.
 */
class TonalBannerModel(bannerType: BannerType) : TopBannerTheme(
    containerColor = tonalContainerColor(bannerType),
    contentColor = tonalContentColor(bannerType),
    iconColor = tonalIconColor(bannerType),
    scrimContainerColor = ColorPalette.scrim,
    bodyTextStyle = TextStyles.bodySmall,
    actionButtonContainerColor = tonalBorderColor(bannerType),
    closeButtonContainerColor = ColorPalette.onSecondaryContainer,
    collapseButtonContainerColor = ColorPalette.primary,
    iconId = getBannerTypeRes(bannerType),
    headerTextStyle = TextStyles.labelSmall
)

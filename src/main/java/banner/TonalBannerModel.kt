package banner

import app.calvizo.ColorPalette
import app.calvizo.TextStyles

/**
 * Tonal banner theme.
 */
class TonalBannerModel(bannerType: BannerType) : TopBannerTheme(
    backgroundColor = tonalContainerColor(bannerType),
    textColor = tonalContentColor(bannerType),
    iconColor = tonalIconColor(bannerType),
    rippleColor = ColorPalette.scrim,
    messageTextStyle = TextStyles.bodySmall,
    actionTextColor = tonalBorderColor(bannerType),
    closeIconColor = ColorPalette.onSecondaryContainer,
    actionIconColor = ColorPalette.primary,
    iconRes = getBannerTypeRes(bannerType),
    titleTextStyle = TextStyles.labelSmall
)

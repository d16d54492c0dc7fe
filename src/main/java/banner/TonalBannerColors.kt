/*
 * Maps each BannerType to the tonal theme's container, content, icon and border colors from
 * ColorPalette. TonalBannerModel passes them to TopBannerTheme and uses the border color for the
 * action text.
 */
package banner

import androidx.compose.ui.graphics.Color
import app.calvizo.ColorPalette

/**
 * ERROR and WARNING share surfaceVariant, so those two types differ only in their text, icon and
 * action colors.
 */
fun tonalContainerColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.error
        BannerType.ERROR -> ColorPalette.surfaceVariant
        BannerType.SUCCESS -> ColorPalette.tertiary
        BannerType.WARNING -> ColorPalette.surfaceVariant
        BannerType.NO_INTERNET -> ColorPalette.white
    }
}

/**
 * The content, icon and border functions hold the same mapping: background for INFO and ERROR,
 * primary for SUCCESS, and onSecondaryContainer for WARNING and NO_INTERNET.
 */
fun tonalContentColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.background
        BannerType.ERROR -> ColorPalette.background
        BannerType.SUCCESS -> ColorPalette.primary
        BannerType.WARNING -> ColorPalette.onSecondaryContainer
        BannerType.NO_INTERNET -> ColorPalette.onSecondaryContainer
    }
}

fun tonalIconColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.background
        BannerType.ERROR -> ColorPalette.background
        BannerType.SUCCESS -> ColorPalette.primary
        BannerType.WARNING -> ColorPalette.onSecondaryContainer
        BannerType.NO_INTERNET -> ColorPalette.onSecondaryContainer
    }
}

/**
 * Changing a type here alone would set its action text apart from its text and icon.
 */
fun tonalBorderColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.background
        BannerType.ERROR -> ColorPalette.background
        BannerType.SUCCESS -> ColorPalette.primary
        BannerType.WARNING -> ColorPalette.onSecondaryContainer
        BannerType.NO_INTERNET -> ColorPalette.onSecondaryContainer
    }
}

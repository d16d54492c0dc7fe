package banner

import app.calvizo.ColorPalette

/**
 * No else branch: a new BannerType will not compile until it is mapped here and in the three
 * functions below.
 */
fun tonalContainerColor(bannerType: BannerType): Long {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.errorTone
        BannerType.ERROR -> ColorPalette.surfaceVariant
        BannerType.SUCCESS -> ColorPalette.tertiaryFixed
        BannerType.WARNING -> ColorPalette.outlineVariantTone
        BannerType.NO_INTERNET -> ColorPalette.white
    }
}

/**
 * Content, icon and border colors use one identical mapping, so the tonal theme draws text, icon
 * and action button alike.
 */
fun tonalContentColor(bannerType: BannerType): Long {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.backgroundAlt
        BannerType.ERROR -> ColorPalette.background
        BannerType.SUCCESS -> ColorPalette.primaryFixedDim
        BannerType.WARNING -> ColorPalette.onSurfaceVariantTone
        BannerType.NO_INTERNET -> ColorPalette.onSecondaryContainer
    }
}

fun tonalIconColor(bannerType: BannerType): Long {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.backgroundAlt
        BannerType.ERROR -> ColorPalette.background
        BannerType.SUCCESS -> ColorPalette.primaryFixedDim
        BannerType.WARNING -> ColorPalette.onSurfaceVariantTone
        BannerType.NO_INTERNET -> ColorPalette.onSecondaryContainer
    }
}

fun tonalBorderColor(bannerType: BannerType): Long {
    return when (bannerType) {
        BannerType.INFO -> ColorPalette.backgroundAlt
        BannerType.ERROR -> ColorPalette.background
        BannerType.SUCCESS -> ColorPalette.primaryFixedDim
        BannerType.WARNING -> ColorPalette.onSurfaceVariantTone
        BannerType.NO_INTERNET -> ColorPalette.onSecondaryContainer
    }
}

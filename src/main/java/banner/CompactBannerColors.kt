/*
 * Maps each BannerType to the compact theme's container, content and icon colors, taken from the
 * palette imported as DarkColors. CompactBannerModel passes these into TopBannerTheme.
 */
package banner

import androidx.compose.ui.graphics.Color
import lhtheme.LhColors as DarkColors

// Colors of the compact banner theme, picked by banner type
fun compactContainerColor(bannerType: BannerType): Color {
    // The when has no else branch, so a new BannerType will not compile until it is mapped here.
    return when (bannerType) {
        BannerType.INFO -> DarkColors.onBackground
        BannerType.ERROR -> DarkColors.errorContainer
        BannerType.SUCCESS -> DarkColors.onError
        BannerType.WARNING -> DarkColors.warning
        BannerType.NO_INTERNET -> DarkColors.onBackground
    }
}


/**
 * INFO and NO_INTERNET get the same container and content colors, so in this theme they look
 * alike.
 */
fun compactContentColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> DarkColors.primary
        BannerType.ERROR -> DarkColors.surfaceVariant
        BannerType.SUCCESS -> DarkColors.secondaryContainer
        BannerType.WARNING -> DarkColors.error
        BannerType.NO_INTERNET -> DarkColors.primary
    }
}


/**
 * Every type maps to secondary, so the icon color does not change with the banner type.
 */
fun compactIconColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> DarkColors.secondary
        BannerType.ERROR -> DarkColors.secondary
        BannerType.SUCCESS -> DarkColors.secondary
        BannerType.WARNING -> DarkColors.secondary
        BannerType.NO_INTERNET -> DarkColors.secondary
    }
}

/*
 * Maps each BannerType to the default theme's container, content and icon colors from AppColors.
 * DefaultBannerModel builds its TopBannerTheme from them.
 */
package banner

import androidx.compose.ui.graphics.Color
import app.theme3.AppColors

// Colors of the default banner theme, picked by banner type
fun defaultContainerColor(bannerType: BannerType): Color {
    // INFO and SUCCESS share a white container, and ERROR and NO_INTERNET share the background
    // color.
    return when (bannerType) {
        BannerType.INFO -> AppColors.white
        BannerType.ERROR -> AppColors.background
        BannerType.SUCCESS -> AppColors.white
        BannerType.WARNING -> AppColors.onError
        BannerType.NO_INTERNET -> AppColors.background

    }
}


/**
 * INFO and NO_INTERNET both use onSecondary here, so those two types differ only in their
 * container color.
 */
fun defaultContentColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> AppColors.onSecondary
        BannerType.ERROR -> AppColors.errorContainer
        BannerType.SUCCESS -> AppColors.error
        BannerType.WARNING -> AppColors.warning
        BannerType.NO_INTERNET -> AppColors.onSecondary

    }
}


/**
 * Only SUCCESS differs, using error; every other type gets secondary.
 */
fun defaultIconColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> AppColors.secondary
        BannerType.ERROR -> AppColors.secondary
        BannerType.SUCCESS -> AppColors.error
        BannerType.WARNING -> AppColors.secondary
        BannerType.NO_INTERNET -> AppColors.secondary
    }
}

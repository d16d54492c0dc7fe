/*
 * Maps each BannerType to the outlined theme's container, border, content and icon colors from
 * ThemeColors. OutlinedBannerModel uses the border color as its action text color.
 */
package banner

import androidx.compose.ui.graphics.Color
import ui.theme.ThemeColors

// Colors of the outlined banner theme, picked by banner type
fun outlinedContainerColor(bannerType: BannerType): Color {
    // Container is the only color that differs for every type.
    return when (bannerType) {
        BannerType.INFO -> ThemeColors.onSurface
        BannerType.ERROR -> ThemeColors.errorContainer
        BannerType.SUCCESS -> ThemeColors.onErrorContainer
        BannerType.WARNING -> ThemeColors.outlineVariant
        BannerType.NO_INTERNET -> ThemeColors.background
    }
}

/**
 * Every type returns onBackground, so the action text looks the same for all types in this theme.
 */
fun outlinedBorderColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ThemeColors.onBackground
        BannerType.ERROR -> ThemeColors.onBackground
        BannerType.SUCCESS -> ThemeColors.onBackground
        BannerType.WARNING -> ThemeColors.onBackground
        BannerType.NO_INTERNET -> ThemeColors.onBackground
    }
}

/**
 * Content and icon colors match: onSecondaryContainer for SUCCESS and onBackground for every other
 * type.
 */
fun outlinedContentColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ThemeColors.onBackground
        BannerType.ERROR -> ThemeColors.onBackground
        BannerType.SUCCESS -> ThemeColors.onSecondaryContainer
        BannerType.WARNING -> ThemeColors.onBackground
        BannerType.NO_INTERNET -> ThemeColors.onBackground
    }
}


fun outlinedIconColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> ThemeColors.onBackground
        BannerType.ERROR -> ThemeColors.onBackground
        BannerType.SUCCESS -> ThemeColors.onSecondaryContainer
        BannerType.WARNING -> ThemeColors.onBackground
        BannerType.NO_INTERNET -> ThemeColors.onBackground
    }
}

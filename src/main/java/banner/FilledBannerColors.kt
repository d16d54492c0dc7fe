/*
 * Maps each BannerType to the filled theme's container, content, icon and border colors, using
 * top-level values from designsystem.theme. FilledBannerModel feeds these into TopBannerTheme and
 * passes the border color as actionTextColor, so the action text follows the banner type.
 */
package banner

import androidx.compose.ui.graphics.Color
import designsystem.theme.error
import designsystem.theme.errorContainer
import designsystem.theme.inverseOnSurface
import designsystem.theme.inverseSurface
import designsystem.theme.onError
import designsystem.theme.onErrorContainer
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.secondaryContainer
import designsystem.theme.tertiary

// Colors of the filled banner theme, picked by banner type
fun filledContainerColor(bannerType: BannerType): Color {
    // Each type gets a different container color here.
    return when (bannerType) {
        BannerType.INFO -> errorContainer
        BannerType.ERROR -> tertiary
        BannerType.SUCCESS -> inverseOnSurface
        BannerType.WARNING -> onErrorContainer
        BannerType.NO_INTERNET -> onSurface
    }
}


/**
 * The content, icon and border functions use identical mappings, so for any type the text, the
 * icon and the action text share one color. Changing a type in only one of these functions breaks
 * that match.
 */
fun filledContentColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> error
        BannerType.ERROR -> secondaryContainer
        BannerType.SUCCESS -> inverseSurface
        BannerType.WARNING -> onError
        BannerType.NO_INTERNET -> onSecondary
    }
}

fun filledIconColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> error
        BannerType.ERROR -> secondaryContainer
        BannerType.SUCCESS -> inverseSurface
        BannerType.WARNING -> onError
        BannerType.NO_INTERNET -> onSecondary
    }
}

fun filledBorderColor(bannerType: BannerType): Color {
    return when (bannerType) {
        BannerType.INFO -> error
        BannerType.ERROR -> secondaryContainer
        BannerType.SUCCESS -> inverseSurface
        BannerType.WARNING -> onError
        BannerType.NO_INTERNET -> onSecondary
    }
}

package cardbanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.AppTypography
import ui.theme.ThemeColors

/**
 * The lx banners: icon and message in [tintColor] over the background; [radius] is the icon
 * drawable its callers pass.
 */
open class TitleBannerBase(
    tintColor: Color,
    radius: Int,
) : CardBannerTheme(
        backgroundColor = ThemeColors.background,
        icon = radius,
        iconColor = tintColor,
        messageTextStyle = AppTypography.bodyMedium,
        messageTextColor = tintColor,
        rippleColor = ThemeColors.scrim,
        textlinkTopMargin = 4.dp,
        textlinkBottomMargin = 8.dp,
    )

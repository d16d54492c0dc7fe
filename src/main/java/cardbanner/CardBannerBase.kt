package cardbanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import designsystem.theme.labelMedium
import designsystem.theme.scrim

/**
 * A card banner drawn in its border colour (icon and message) over its background; [strokeWidth]
 * is the icon drawable its callers pass. Text style, ripple and link margins as the icon banners'.
 */
open class CardBannerBase(
    borderColor: Color,
    strokeWidth: Int,
    backgroundColor: Color,
) : CardBannerTheme(
        backgroundColor = backgroundColor,
        icon = strokeWidth,
        iconColor = borderColor,
        messageTextStyle = labelMedium,
        messageTextColor = borderColor,
        rippleColor = scrim,
        textlinkTopMargin = 4.dp,
        textlinkBottomMargin = 8.dp,
    )

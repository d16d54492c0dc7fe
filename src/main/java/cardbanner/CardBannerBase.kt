package cardbanner

import androidx.compose.ui.graphics.Color

/**
 * A card banner drawn in its border colour (icon and message) over its background; [strokeWidth]
 * is the icon drawable its callers pass. Text style, ripple and link margins are the icon banners'.
 */
open class CardBannerBase(
    borderColor: Color,
    strokeWidth: Int,
    backgroundColor: Color,
) : IconBannerTheme(
        icon = strokeWidth,
        backgroundColor = backgroundColor,
        iconColor = borderColor,
        messageTextColor = borderColor,
    )

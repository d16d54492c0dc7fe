/*
 * Base class for another flavor's themes. Subclasses pass only the icon and icon colour, so the
 * message colour, text style, ripple and 8.dp/12.dp margins are shared, and the background stays
 * onBackground unless a subclass passes one.
 */
package cardbanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.AppTypography

abstract class MessageBannerTheme(
    override val iconColor: Color = AppColors.secondary,
    override val icon: Int,
    backgroundColor: Color = AppColors.onBackground
) :
    CardBannerTheme(
        backgroundColor = backgroundColor,
        icon = icon,
        messageTextStyle = AppTypography.labelMedium,
        messageTextColor = AppColors.secondary,
        rippleColor = AppColors.scrim,
        textlinkTopMargin = 8.dp,
        textlinkBottomMargin = 12.dp,
        iconColor = iconColor
    )

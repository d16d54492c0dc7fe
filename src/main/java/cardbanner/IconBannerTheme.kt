/*
 * Base class for one flavor's banner themes. Subclasses supply the icon and three colours, while
 * the labelMedium text style, scrim ripple and 4.dp top / 8.dp bottom text-link margins are fixed
 * here for all of them.
 */
package cardbanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import designsystem.theme.labelMedium
import designsystem.theme.scrim

abstract class IconBannerTheme(
    override val icon: Int,
    override val backgroundColor: Color,
    override val iconColor: Color,
    override val messageTextColor: Color
) :
    CardBannerTheme(
        backgroundColor = backgroundColor,
        icon = icon,
        iconColor = iconColor,
        messageTextStyle = labelMedium,
        messageTextColor = messageTextColor,
        rippleColor = scrim,
        textlinkTopMargin = 4.dp,
        textlinkBottomMargin = 8.dp
    )

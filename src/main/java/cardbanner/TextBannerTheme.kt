/*
 * Base class for a further flavor's banner themes. Subclasses give the icon and three colours,
 * while displayMediumEmphasis text, scrim ripple and 2.dp top / 8.dp bottom text-link margins are
 * common to all of them.
 */
package cardbanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calvizo.ColorPalette
import app.calvizo.TextStyles

abstract class TextBannerTheme(
    override val icon: Int,
    override val backgroundColor: Color,
    override val iconColor: Color,
    override val messageTextColor: Color
) :
    CardBannerTheme(
        backgroundColor = backgroundColor,
        icon = icon,
        iconColor = iconColor,
        messageTextStyle = TextStyles.displayMediumEmphasis,
        messageTextColor = messageTextColor,
        rippleColor = ColorPalette.scrim,
        textlinkTopMargin = 2.dp,
        textlinkBottomMargin = 8.dp
    )

/*
 * Popover look picked for the "sn" flavor: secondary container tone background, small label title,
 * emphasized display style for message and action, and the icon right of the text.
 */
package app.popover

import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import textlink.TextLinkIconSide

@OptIn(ExperimentalLhTheme::class)
internal class SnPopoverTheme : PopoverTheme(
    backgroundColor = ColorPalette.secondaryContainerTone,
    titleTextStyle = TextStyles.labelSmall,
    messageTextStyle = TextStyles.displayMediumEmphasis,
    actionButtonConfiguration = ActionButtonConfiguration(
        textStyle = TextStyles.displayMediumEmphasis,
        iconSide = TextLinkIconSide.RIGHT
    )
)

/*
 * Popover look picked for the "lh" flavor. It uses the same colors, text styles and left icon as
 * "az" but keeps PopoverTheme's square 0 dp corners.
 */
package app.popover

import textlink.TextLinkIconSide
import lhtheme.DarkTypography
import lhtheme.LhColors

@OptIn(ExperimentalLhTheme::class)
internal class LhPopoverTheme : PopoverTheme(
    backgroundColor = LhColors.popoverBackground,
    titleTextStyle = DarkTypography.titleTextStyle,
    messageTextStyle = DarkTypography.messageTextStyle,
    actionButtonConfiguration = ActionButtonConfiguration(
        textStyle = DarkTypography.actionButtonTextStyle,
        iconSide = TextLinkIconSide.LEFT
    )
)

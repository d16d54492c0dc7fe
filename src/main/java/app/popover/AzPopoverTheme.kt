/*
 * Popover look picked for the "az" flavor: popover background color, dark typography, 8 dp rounded
 * corners, and the action icon to the left of its text.
 */
package app.popover

import androidx.compose.ui.unit.dp
import textlink.TextLinkIconSide
import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * The only flavor theme here that overrides the 0 dp default corner radius.
 */
@OptIn(ExperimentalLhTheme::class)
internal class AzPopoverTheme : PopoverTheme(
    backgroundColor = LhColors.popoverBackground,
    titleTextStyle = DarkTypography.titleTextStyle,
    messageTextStyle = DarkTypography.messageTextStyle,
    cornerRadius = 8.dp,
    actionButtonConfiguration = ActionButtonConfiguration(
        textStyle = DarkTypography.actionButtonTextStyle,
        iconSide = TextLinkIconSide.LEFT
    )
)

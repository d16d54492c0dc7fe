/*
 * Popover look picked for the "lx" flavor: secondary container background, headline text styles
 * shared by message and action, default square corners, and the icon right of the text.
 */
package app.popover

import textlink.TextLinkIconSide
import ui.theme.AppTypography
import ui.theme.ThemeColors

@OptIn(ExperimentalLhTheme::class)
internal class LxPopoverTheme : PopoverTheme(
    backgroundColor = ThemeColors.secondaryContainer,
    titleTextStyle = AppTypography.headlineSmall,
    messageTextStyle = AppTypography.headlineLarge,
    actionButtonConfiguration = ActionButtonConfiguration(
        textStyle = AppTypography.headlineLarge,
        iconSide = TextLinkIconSide.RIGHT
    )
)

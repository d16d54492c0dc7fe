/*
 * Popover look picked for the "os" flavor, built from top-level design system values. Message and
 * action share one small body style, corners stay square, and the icon sits left.
 */
package app.popover

import designsystem.theme.bodySmall
import designsystem.theme.headlineSmall
import designsystem.theme.inversePrimary
import textlink.TextLinkIconSide

@OptIn(ExperimentalLhTheme::class)
internal class OsPopoverTheme :
    PopoverTheme(
        backgroundColor = inversePrimary,
        titleTextStyle = headlineSmall,
        messageTextStyle = bodySmall,
        actionButtonConfiguration = ActionButtonConfiguration(
            textStyle = bodySmall,
            iconSide = TextLinkIconSide.LEFT
        )
    )

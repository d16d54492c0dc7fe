/*
 * Text banner theme whose icon and three colours all come from CompensationValues, each function
 * choosing one of two values by the compensated flag.
 */
package app.ui.compensation

import cardbanner.TextBannerTheme

class CompensatedFooter(
    hasBeenCompensated: Boolean,
) : TextBannerTheme(
        icon = CompensationValues.badgeCount(hasBeenCompensated),
        backgroundColor = CompensationValues.pressedColor(hasBeenCompensated),
        iconColor = CompensationValues.disabledColor(hasBeenCompensated),
        messageTextColor = CompensationValues.overlayColor(hasBeenCompensated),
    )

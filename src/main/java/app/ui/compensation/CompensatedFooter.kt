package app.ui.compensation

import cardbanner.TextBannerTheme

/**
 * Text banner theme whose four arguments are all chosen by the compensated flag.
 */
class CompensatedFooter(
    hasBeenCompensated: Boolean,
) : TextBannerTheme(
        borderColor = CompensationValues.badgeCount(hasBeenCompensated),
        containerColor = CompensationValues.pressedColor(hasBeenCompensated),
        disabledContainerColor = CompensationValues.disabledColor(hasBeenCompensated),
        textAlign = CompensationValues.overlayColor(hasBeenCompensated),
    )

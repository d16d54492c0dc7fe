/*
 * Message banner theme whose background colour and icon switch on the compensated flag through
 * CompensationValues.
 */
package app.ui.compensation

import cardbanner.MessageBannerTheme

class CompensatedBanner(
    hasBeenCompensated: Boolean,
) : MessageBannerTheme(
        backgroundColor = CompensationValues.backgroundColor(hasBeenCompensated),
        icon = CompensationValues.iconRes(hasBeenCompensated),
    )

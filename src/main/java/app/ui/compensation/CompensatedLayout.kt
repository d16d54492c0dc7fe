/*
 * Icon banner theme whose icon and three colours each come from a CompensationValues function that
 * picks one of two values by the compensated flag.
 */
package app.ui.compensation

import cardbanner.IconBannerTheme

class CompensatedLayout(
    hasBeenCompensated: Boolean,
) : IconBannerTheme(
        icon = CompensationValues.weight(hasBeenCompensated),
        backgroundColor = CompensationValues.shadowColor(hasBeenCompensated),
        iconColor = CompensationValues.highlightColor(hasBeenCompensated),
        messageTextColor = CompensationValues.hoverColor(hasBeenCompensated),
    )

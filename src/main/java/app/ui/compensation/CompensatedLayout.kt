package app.ui.compensation

import cardbanner.IconBannerTheme

/**
 * Icon banner theme with four arguments, each picked from the compensated flag.
 */
class CompensatedLayout(
    hasBeenCompensated: Boolean,
) : IconBannerTheme(
        spotColor = CompensationValues.weight(hasBeenCompensated),
        ambientColor = CompensationValues.shadowColor(hasBeenCompensated),
        containerColor = CompensationValues.highlightColor(hasBeenCompensated),
        contentColor = CompensationValues.hoverColor(hasBeenCompensated),
    )

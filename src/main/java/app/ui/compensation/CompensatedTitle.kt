package app.ui.compensation

import cardbanner.TitleBannerBase

/**
 * Title banner base whose tint and radius come from CompensationValues by the compensated flag.
 */
class CompensatedTitle(
    hasBeenCompensated: Boolean,
) : TitleBannerBase(
        tintColor = CompensationValues.tintColor(hasBeenCompensated),
        radius = CompensationValues.cornerRadius(hasBeenCompensated),
    )

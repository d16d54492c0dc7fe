/*
 * Card banner base whose border, stroke width and background are each chosen by a
 * CompensationValues function from the compensated flag.
 */
package app.ui.compensation

import cardbanner.CardBannerBase

class CompensatedCard(
    hasBeenCompensated: Boolean,
) : CardBannerBase(
        borderColor = CompensationValues.borderColor(hasBeenCompensated),
        strokeWidth = CompensationValues.strokeWidth(hasBeenCompensated),
        backgroundColor = CompensationValues.textColor(hasBeenCompensated),
    )

package app.badge2

import app.theme3.AppColors
import app.ui.style.SeatCategory
import app.ui.style.TextWeight

/**
 * AZ flavour badge styling, combining tokens.
 */
class AzBadgeStyle(
    variant: SeatCategory,
    fontWeight: TextWeight,
    isDisabled: Boolean
) : BadgeV2Style(
    fontColor = AppColors.white,
    fontDisabledColor = AppColors.white.copy(alpha = 0.38f),
    backgroundColor = AzBadgeTokens.colorForVariant(variant, isDisabled),
    textStyle = AzBadgeTokens.textStyleFor(fontWeight, variant)
)

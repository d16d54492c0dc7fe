package app.badge2

import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import lhtheme.LhColors

/**
 * LH flavour badge styling, combining tokens.
 */
class LhBadgeStyle(
    variant: SeatCategory,
    fontWeight: TextWeight,
    isDisabled: Boolean
) : BadgeV2Style(
    fontColor = LhBadgeTokens.contentColorFor(variant),
    fontDisabledColor = LhColors.defaultContent.copy(alpha = 0.38f),
    backgroundColor = LhBadgeTokens.colorForVariant(variant, isDisabled),
    textStyle = LhBadgeTokens.textStyleFor(fontWeight, variant)
)

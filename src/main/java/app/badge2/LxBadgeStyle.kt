package app.badge2

import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import lhtheme.LhColors

/**
 * LX flavour badge styling, combining tokens.
 */
class LxBadgeStyle(
    variant: SeatCategory,
    fontWeight: TextWeight,
    isDisabled: Boolean
) : BadgeV2Style(
    fontColor = LxBadgeTokens.contentColorFor(variant),
    fontDisabledColor = LhColors.defaultContent.copy(alpha = 0.38f),
    backgroundColor = LxBadgeTokens.colorForVariant(variant, isDisabled),
    textStyle = LxBadgeTokens.textStyleFor(fontWeight, variant)
)

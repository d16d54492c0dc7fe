package app.badge2

import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import designsystem.theme.onSurface

/**
 * OS flavour badge styling, combining tokens.
 */
class OsBadgeStyle(
    variant: SeatCategory,
    fontWeight: TextWeight,
    isDisabled: Boolean
) : BadgeV2Style(
    fontColor = VariantStyles.variantContentColor(variant),
    fontDisabledColor = onSurface.copy(alpha = 0.38f),
    backgroundColor = VariantStyles.variantColor(variant, isDisabled),
    textStyle = VariantStyles.variantTextStyle(fontWeight, variant)
)

package app.badge2

import app.calvizo.ColorPalette
import app.ui.style.SeatCategory
import app.ui.style.TextWeight

/**
 * Takes its colours from AltVariantStyles. The label colour is always white at 38% alpha, for
 * every variant and disabled state.
 */
class VariantChipStyle
    constructor(
        variant: SeatCategory,
        fontWeight: TextWeight,
        isDisabled: Boolean,
    ) : BadgeV2Style(
            contentColor = AltVariantStyles.variantContentColor(variant),
            labelColor = ColorPalette.white.copy(alpha = 0.38f),
            containerColor = AltVariantStyles.variantColor(variant, isDisabled),
            labelTextStyle = AltVariantStyles.variantTextStyle(fontWeight, variant),
        )

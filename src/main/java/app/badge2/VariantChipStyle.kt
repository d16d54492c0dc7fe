package app.badge2

import app.calvizo.ColorPalette
import app.ui.style.SeatCategory
import app.ui.style.TextWeight

/**
 * Takes its colours from AltVariantStyles. The disabled font colour is always white at 38% alpha, for
 * every variant and disabled state.
 */
class VariantChipStyle
    constructor(
        variant: SeatCategory,
        fontWeight: TextWeight,
        isDisabled: Boolean,
    ) : BadgeV2Style(
            fontColor = AltVariantStyles.variantContentColor(variant),
            fontDisabledColor = ColorPalette.white.copy(alpha = 0.38f),
            backgroundColor = AltVariantStyles.variantColor(variant, isDisabled),
            textStyle = AltVariantStyles.variantTextStyle(fontWeight, variant),
        )

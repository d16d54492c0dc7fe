package app.badge2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme.colors.ColorPaletteQuinary
import app.ui.style.SeatCategory
import app.ui.style.TextWeight

/**
 * Has the same shape as VariantStyles but draws from ColorPalette and ColorPaletteQuinary. The
 * exhaustive when forces a mapping for each new SeatCategory.
 */
object AltVariantStyles {
    fun variantColor(variant: SeatCategory, isDisabled: Boolean): Color {
        val color =
            when (variant) {
                SeatCategory.SUCCESS -> ColorPalette.secondaryFixed
                SeatCategory.INFO -> ColorPalette.errorContainerTone
                SeatCategory.PRIMARY -> ColorPalette.primary
                SeatCategory.SECONDARY -> ColorPalette.tertiaryContainerTone
                SeatCategory.WARNING -> ColorPalette.outlineVariantTone
                SeatCategory.ERROR -> ColorPalette.surfaceVariant
                SeatCategory.ECONOMY_CLASS -> ColorPalette.outlineTone
                SeatCategory.PREMIUM_CLASS -> ColorPalette.onSurface
                SeatCategory.BUSINESS_CLASS -> ColorPalette.secondaryTone
                SeatCategory.FIRST_CLASS -> ColorPalette.onErrorTone
                SeatCategory.MIXED_CLASS -> ColorPalette.error
                SeatCategory.MAM_MEMBER -> ColorPaletteQuinary.palette.mamColors.member
                SeatCategory.MAM_FREQ_TRAVELLER -> ColorPaletteQuinary.palette.mamColors.freqTraveller
                SeatCategory.MAM_SENATOR -> ColorPaletteQuinary.palette.mamColors.senator
                SeatCategory.MAM_HON_MEMBER -> ColorPaletteQuinary.palette.mamColors.honMember
                SeatCategory.DISABLED -> ColorPalette.onSecondaryContainer
            }

        // DISABLED is dimmed to 38% alpha even when isDisabled is false. Any other variant is
        // dimmed only when isDisabled is true.
        return when {
            variant == SeatCategory.DISABLED -> color.copy(alpha = 0.38f)
            isDisabled -> color.copy(alpha = 0.38f)
            else -> color
        }
    }

    fun variantContentColor(variant: SeatCategory): Color =
        when (variant) {
            SeatCategory.SUCCESS -> ColorPalette.onTertiaryFixed
            SeatCategory.INFO -> ColorPaletteQuinary.palette.mamColors.freqTraveller
            else -> ColorPalette.white
        }

    fun variantTextStyle(
        fontWeight: TextWeight,
        variant: SeatCategory,
    ): TextStyle =
        when {
            // SUCCESS and INFO ignore fontWeight. For the rest, only BOLD gives
            // labelSmallEmphasis; REGULAR and any other weight get headlineSmall.
            variant in listOf(SeatCategory.SUCCESS, SeatCategory.INFO) -> TextStyles.labelSmallEmphasis
            fontWeight == TextWeight.REGULAR -> TextStyles.headlineSmall
            fontWeight == TextWeight.BOLD -> TextStyles.labelSmallEmphasis
            else -> TextStyles.headlineSmall
        }
}

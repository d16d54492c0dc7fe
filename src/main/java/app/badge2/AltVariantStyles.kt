/*
 * Maps each SeatCategory to a badge background colour, a content colour and a text style, using
 * ColorPalette, ColorPaletteQuinary and TextStyles. The three functions are stateless and
 * independent of each other. VariantChipStyle calls all three in its constructor to fill its
 * BadgeV2Style.
 */
package app.badge2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme.colors.ColorPaletteQuinary
import app.ui.style.SeatCategory
import app.ui.style.TextWeight

object AltVariantStyles {
    /**
     * The when has no else, so every SeatCategory entry must be listed here or the code will not
     * compile. After the variant picks a colour, the disabled rules below may lower its alpha. For
     * example, PRIMARY with isDisabled true gives ColorPalette.primary at 0.38 alpha.
     */
    fun variantColor(variant: SeatCategory, isDisabled: Boolean): Color {
        val color =
            when (variant) {
                SeatCategory.SUCCESS -> ColorPalette.paleGreen
                SeatCategory.INFO -> ColorPalette.paleBlue
                SeatCategory.PRIMARY -> ColorPalette.primary
                SeatCategory.SECONDARY -> ColorPalette.tertiaryContainerTone
                SeatCategory.WARNING -> ColorPalette.outlineVariantTone
                SeatCategory.ERROR -> ColorPalette.surfaceVariant
                SeatCategory.ECONOMY_CLASS -> ColorPalette.tertiary
                SeatCategory.PREMIUM_CLASS -> ColorPalette.charcoal
                SeatCategory.BUSINESS_CLASS -> ColorPalette.secondary
                SeatCategory.FIRST_CLASS -> ColorPalette.navy
                SeatCategory.MIXED_CLASS -> ColorPalette.error
                SeatCategory.MAM_MEMBER -> ColorPaletteQuinary.palette.status.dark
                SeatCategory.MAM_FREQ_TRAVELLER -> ColorPaletteQuinary.palette.status.primaryOn
                SeatCategory.MAM_SENATOR -> ColorPaletteQuinary.palette.status.secondaryDark
                SeatCategory.MAM_HON_MEMBER -> ColorPaletteQuinary.palette.status.accent
                SeatCategory.DISABLED -> ColorPalette.onSecondaryContainer
            }

        // Both dimming branches use the same 0.38 alpha, so DISABLED looks the same whatever
        // isDisabled is.
        return when {
            variant == SeatCategory.DISABLED -> color.copy(alpha = 0.38f)
            isDisabled -> color.copy(alpha = 0.38f)
            else -> color
        }
    }

    /**
     * This colour ignores the disabled state. Every variant other than SUCCESS and INFO gets
     * white, DISABLED included.
     */
    fun variantContentColor(variant: SeatCategory): Color =
        when (variant) {
            SeatCategory.SUCCESS -> ColorPalette.darkGreen
            SeatCategory.INFO -> ColorPaletteQuinary.palette.status.primaryOn
            else -> ColorPalette.white
        }

    fun variantTextStyle(
        fontWeight: TextWeight,
        variant: SeatCategory,
    ): TextStyle =
        when {
            // This variant check runs first, so SUCCESS and INFO ignore fontWeight. Other variants
            // get labelSmallEmphasis only for BOLD.
            variant in listOf(SeatCategory.SUCCESS, SeatCategory.INFO) -> TextStyles.labelSmallEmphasis
            fontWeight == TextWeight.REGULAR -> TextStyles.headlineSmall
            fontWeight == TextWeight.BOLD -> TextStyles.labelSmallEmphasis
            else -> TextStyles.headlineSmall
        }
}

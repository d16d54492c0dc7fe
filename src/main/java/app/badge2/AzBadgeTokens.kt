/*
 * Maps a seat category and disabled flag to a background color, and a weight and category to a
 * label style, for the AZ badge; AzBadgeStyle calls both while building its constructor arguments.
 * Both functions are lookups over theme constants with no state, so they can be called in any
 * order.
 */
package app.badge2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.colors.ColorPaletteDefault
import app.theme3.AppColors
import app.theme3.AppTypography
import app.ui.style.SeatCategory
import app.ui.style.TextWeight

/**
 * AZ flavour color and typography tokens for BadgeV2.
 */
object AzBadgeTokens {

    fun colorForVariant(variant: SeatCategory, isDisabled: Boolean): Color {
        // The when has no else branch, so each SeatCategory needs its own line here; a new
        // category will not compile until it gets a color.
        val base =
            when (variant) {
                SeatCategory.ECONOMY_CLASS -> AppColors.shadow
                SeatCategory.PREMIUM_CLASS -> AppColors.onSurfaceVariant
                SeatCategory.BUSINESS_CLASS -> AppColors.onSurface
                SeatCategory.MAM_HON_MEMBER -> ColorPaletteDefault.palette.status.accent
                SeatCategory.DISABLED -> AppColors.black
                SeatCategory.PRIMARY -> AppColors.primary
                SeatCategory.SECONDARY -> AppColors.secondaryContainer
                SeatCategory.INFO -> AppColors.primaryDark
                SeatCategory.SUCCESS -> AppColors.error
                SeatCategory.WARNING -> AppColors.warning
                SeatCategory.ERROR -> AppColors.errorContainer
                SeatCategory.FIRST_CLASS -> AppColors.inverseSurface
                SeatCategory.MIXED_CLASS -> AppColors.inverseOnSurface
                SeatCategory.MAM_MEMBER -> ColorPaletteDefault.palette.status.dark
                SeatCategory.MAM_FREQ_TRAVELLER ->
                    ColorPaletteDefault.palette.status.primaryOn
                SeatCategory.MAM_SENATOR -> ColorPaletteDefault.palette.status.secondaryDark
            }
        // Both dimming branches set alpha to 0.38. DISABLED is always dimmed, even when isDisabled
        // is false, and any other category is dimmed only when isDisabled is true; e.g. PRIMARY
        // with isDisabled true gives primary at alpha 0.38.
        return when {
            variant == SeatCategory.DISABLED -> base.copy(alpha = 0.38f)
            isDisabled -> base.copy(alpha = 0.38f)
            else -> base
        }
    }

    /**
     * INFO and SUCCESS always get labelLarge whatever the weight. Otherwise BOLD gives labelLarge,
     * and REGULAR or any other weight gives labelMedium; e.g. (REGULAR, INFO) yields labelLarge.
     */
    fun textStyleFor(fontWeight: TextWeight, variant: SeatCategory): TextStyle =
        when {
            variant == SeatCategory.INFO || variant == SeatCategory.SUCCESS ->
                AppTypography.labelLarge

            fontWeight == TextWeight.REGULAR -> AppTypography.labelMedium

            fontWeight == TextWeight.BOLD -> AppTypography.labelLarge

            else -> AppTypography.labelMedium
        }
}

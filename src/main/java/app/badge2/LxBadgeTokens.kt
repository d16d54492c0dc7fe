/*
 * LX counterpart of the badge token lookups. It gives a background color per category with
 * disabled dimming, a content color, and a label style, all used by LxBadgeStyle. Colors come from
 * ThemeColors and the tertiary palette. Text styles come from ui.theme.AppTypography, which is a
 * different import from the one the AZ tokens use.
 */
package app.badge2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.colors.ColorPaletteTertiary
import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import ui.theme.ThemeColors
import ui.theme.AppTypography

/**
 * LX flavour color and typography tokens for BadgeV2.
 */
object LxBadgeTokens {

    /**
     * Any category whose background changes here may need a matching change in contentColorFor, so
     * that the text keeps its contrast.
     */
    fun colorForVariant(variant: SeatCategory, isDisabled: Boolean): Color {
        // The when has no else branch, so each SeatCategory must be listed; adding a category
        // breaks compilation until it is mapped here.
        val base =
            when (variant) {
                SeatCategory.ECONOMY_CLASS -> ThemeColors.tertiary
                SeatCategory.PREMIUM_CLASS -> ThemeColors.tertiaryContainer
                SeatCategory.MAM_HON_MEMBER -> ColorPaletteTertiary.palette.status.accent
                SeatCategory.DISABLED -> ThemeColors.onBackground
                SeatCategory.SUCCESS -> ThemeColors.onErrorContainer
                SeatCategory.INFO -> ThemeColors.onSurface
                SeatCategory.PRIMARY -> ThemeColors.primary
                SeatCategory.SECONDARY -> ThemeColors.secondary
                SeatCategory.WARNING -> ThemeColors.outlineVariant
                SeatCategory.ERROR -> ThemeColors.errorContainer
                SeatCategory.FIRST_CLASS -> ThemeColors.inverseSurface
                SeatCategory.MIXED_CLASS -> ThemeColors.inverseOnSurface
                SeatCategory.MAM_MEMBER -> ColorPaletteTertiary.palette.status.dark
                SeatCategory.MAM_FREQ_TRAVELLER ->
                    ColorPaletteTertiary.palette.status.primaryOn
                SeatCategory.MAM_SENATOR -> ColorPaletteTertiary.palette.status.secondaryDark
                SeatCategory.BUSINESS_CLASS -> ThemeColors.onSurfaceVariant
            }
        // DISABLED is always dimmed to alpha 0.38, and other categories only when isDisabled is
        // true; e.g. (WARNING, true) yields outlineVariant at alpha 0.38.
        return when {
            variant == SeatCategory.DISABLED -> base.copy(alpha = 0.38f)
            isDisabled -> base.copy(alpha = 0.38f)
            else -> base
        }
    }

    /**
     * SUCCESS uses onError, INFO uses onBackground, and every other category uses onPrimary; the
     * disabled flag does not affect the text color.
     */
    fun contentColorFor(variant: SeatCategory): Color =
        when {
            variant == SeatCategory.SUCCESS -> ThemeColors.onError
            variant == SeatCategory.INFO -> ThemeColors.onBackground
            else -> ThemeColors.onPrimary
        }

    /**
     * INFO and SUCCESS always use labelLarge. Otherwise BOLD gives labelLarge, and REGULAR or any
     * other weight falls back to labelMedium.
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

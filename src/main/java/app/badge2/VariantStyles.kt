/*
 * Gives the same three per-variant lookups as AltVariantStyles, drawing on designsystem.theme
 * colours and typography plus ColorPaletteQuaternary, and visible only inside the module. For each
 * SeatCategory it yields a background colour, dimmed to 38% alpha when disabled, a content colour
 * and a label text style. The functions share no state and can be called in any order.
 */
package app.badge2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.colors.ColorPaletteQuaternary
import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import designsystem.theme.background
import designsystem.theme.errorContainer
import designsystem.theme.inverseOnSurface
import designsystem.theme.inversePrimary
import designsystem.theme.inverseSurface
import designsystem.theme.labelLarge
import designsystem.theme.labelMedium
import designsystem.theme.onErrorContainer
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import designsystem.theme.onTertiary
import designsystem.theme.primary
import designsystem.theme.redDark
import designsystem.theme.secondary
import designsystem.theme.tertiary
import designsystem.theme.tertiaryContainer

internal object VariantStyles {
    /**
     * The when lists every SeatCategory and has no else, so a new entry will not compile until it
     * gets a colour here. For example, ERROR resolves to tertiary, which stays as is when
     * isDisabled is false and drops to 0.38 alpha when it is true.
     */
    fun variantColor(variant: SeatCategory, isDisabled: Boolean): Color {
        val color =
            when (variant) {
                SeatCategory.SUCCESS -> inverseOnSurface
                SeatCategory.INFO -> errorContainer
                SeatCategory.PRIMARY -> onSurfaceVariant
                SeatCategory.SECONDARY -> inversePrimary
                SeatCategory.WARNING -> onErrorContainer
                SeatCategory.ERROR -> tertiary
                SeatCategory.ECONOMY_CLASS -> redDark
                SeatCategory.PREMIUM_CLASS -> secondary
                SeatCategory.BUSINESS_CLASS -> onTertiary
                SeatCategory.FIRST_CLASS -> tertiaryContainer
                SeatCategory.MIXED_CLASS -> onSecondary
                SeatCategory.MAM_MEMBER -> ColorPaletteQuaternary.palette.status.dark
                SeatCategory.MAM_FREQ_TRAVELLER -> ColorPaletteQuaternary.palette.status.primaryOn
                SeatCategory.MAM_SENATOR -> ColorPaletteQuaternary.palette.status.secondaryDark
                SeatCategory.MAM_HON_MEMBER -> ColorPaletteQuaternary.palette.status.accent
                SeatCategory.DISABLED -> primary
            }

        return when {
            // The DISABLED variant is always dimmed, even when isDisabled is false
            variant == SeatCategory.DISABLED -> color.copy(alpha = 0.38f)
            // Any variant other than DISABLED is dimmed only when the caller passes isDisabled
            // true.
            isDisabled -> color.copy(alpha = 0.38f)
            else -> color
        }
    }

    /**
     * The disabled state plays no part here. Only SUCCESS (inverseSurface) and INFO (background)
     * differ from onSurface.
     */
    fun variantContentColor(variant: SeatCategory): Color =
        when (variant) {
            SeatCategory.SUCCESS -> inverseSurface
            SeatCategory.INFO -> background
            else -> onSurface
        }

    fun variantTextStyle(
        fontWeight: TextWeight,
        variant: SeatCategory,
    ): TextStyle =
        when {
            // Because the variant is checked before fontWeight, SUCCESS and INFO always get
            // labelLarge. For other variants only BOLD gives labelLarge, and REGULAR or any other
            // weight falls back to labelMedium.
            variant in listOf(SeatCategory.SUCCESS, SeatCategory.INFO) -> labelLarge
            fontWeight == TextWeight.REGULAR -> labelMedium
            fontWeight == TextWeight.BOLD -> labelLarge
            else -> labelMedium
        }
}

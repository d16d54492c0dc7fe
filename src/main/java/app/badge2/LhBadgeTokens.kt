/*
 * LH counterpart of the badge token lookups: a background color per category with disabled
 * dimming, a content color for the text, and a label style. LhBadgeStyle passes its constructor
 * arguments straight to these. Colors come from LhColors and the secondary palette, and text
 * styles come from DarkTypography.
 */
package app.badge2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.colors.ColorPaletteSecondary
import app.ui.style.SeatCategory
import app.ui.style.TextWeight
import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * LH flavour color and typography tokens for BadgeV2.
 */
object LhBadgeTokens {

    fun colorForVariant(variant: SeatCategory, isDisabled: Boolean): Color {
        // The when has no else branch, so every SeatCategory must be listed; a new category will
        // not compile until it gets an LH color.
        val base =
            when (variant) {
                SeatCategory.FIRST_CLASS -> ColorPaletteSecondary.palette.flightClass.first
                SeatCategory.MIXED_CLASS -> LhColors.inverseOnSurface
                SeatCategory.MAM_FREQ_TRAVELLER ->
                    ColorPaletteSecondary.palette.status.primaryOn
                SeatCategory.MAM_HON_MEMBER -> ColorPaletteSecondary.palette.status.accent
                SeatCategory.PRIMARY -> LhColors.primary
                SeatCategory.SECONDARY -> LhColors.secondary
                SeatCategory.ERROR -> LhColors.error
                SeatCategory.ECONOMY_CLASS -> ColorPaletteSecondary.palette.flightClass.economy
                SeatCategory.BUSINESS_CLASS -> ColorPaletteSecondary.palette.flightClass.business
                SeatCategory.MAM_MEMBER -> LhColors.secondary
                SeatCategory.MAM_SENATOR -> ColorPaletteSecondary.palette.status.secondaryDark
                SeatCategory.PREMIUM_CLASS -> ColorPaletteSecondary.palette.flightClass.premiumEconomy
                SeatCategory.DISABLED -> LhColors.disabled
                SeatCategory.SUCCESS -> LhColors.success
                SeatCategory.WARNING -> LhColors.warning
                SeatCategory.INFO -> LhColors.info
            }
        // DISABLED is always set to alpha 0.38, and any other category only when isDisabled is
        // true; e.g. ERROR with isDisabled false keeps LhColors.error unchanged.
        return when {
            variant == SeatCategory.DISABLED -> base.copy(alpha = 0.38f)
            isDisabled -> base.copy(alpha = 0.38f)
            else -> base
        }
    }

    /**
     * SUCCESS text is white, INFO uses LhColors.secondary, and all other categories use
     * defaultContent. The disabled flag plays no part here, because dimmed text is carried
     * separately by fontDisabledColor.
     */
    fun contentColorFor(variant: SeatCategory): Color =
        when {
            variant == SeatCategory.SUCCESS -> LhColors.white
            variant == SeatCategory.INFO -> LhColors.secondary
            else -> LhColors.defaultContent
        }

    /**
     * INFO and SUCCESS force labelLarge. For the rest, BOLD gives labelLarge and REGULAR or any
     * other weight gives labelMedium; e.g. (BOLD, ECONOMY_CLASS) yields labelLarge.
     */
    fun textStyleFor(fontWeight: TextWeight, variant: SeatCategory): TextStyle =
        when {
            variant == SeatCategory.INFO || variant == SeatCategory.SUCCESS ->
                DarkTypography.labelLarge

            fontWeight == TextWeight.REGULAR -> DarkTypography.labelMedium
            fontWeight == TextWeight.BOLD -> DarkTypography.labelLarge
            else -> DarkTypography.labelMedium
        }
}

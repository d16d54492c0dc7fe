/*
 * Maps each premium cabin to a color from one palette per flavor, and the flavor themes call these
 * lookups to pick their card background.
 */
package app.awards

import app.calvizo.ColorPalette
import lhtheme.LhColors
import app.theme3.AppColors
import card.layers.PremiumCabin
import ui.theme.ThemeColors

/**
 * Each when has no else branch, so adding a PremiumCabin value stops compilation until every
 * lookup maps the new value.
 */
internal fun getBackgroundColor(upgradedClass: PremiumCabin) = when (upgradedClass) {
    PremiumCabin.PREMIUM_ECONOMY -> AppColors.onSurfaceVariant
    PremiumCabin.BUSINESS -> AppColors.onSurface
    PremiumCabin.FIRST -> AppColors.inverseSurface
}

/**
 * Supplies the LhTheme background.
 */
internal fun getTextColor(upgradedClass: PremiumCabin) = when (upgradedClass) {
    PremiumCabin.PREMIUM_ECONOMY -> LhColors.primary
    PremiumCabin.BUSINESS -> LhColors.secondary
    PremiumCabin.FIRST -> LhColors.surface
}


/**
 * Supplies the LxTheme background.
 */
internal fun getBorderColor(upgradedClass: PremiumCabin) = when (upgradedClass) {
    PremiumCabin.PREMIUM_ECONOMY -> ThemeColors.tertiaryContainer
    PremiumCabin.BUSINESS -> ThemeColors.onSurfaceVariant
    PremiumCabin.FIRST -> ThemeColors.inverseSurface
}


/**
 * Supplies the OsTheme background.
 */
internal fun getIconColor(upgradedClass: PremiumCabin) = when (upgradedClass) {
    PremiumCabin.PREMIUM_ECONOMY -> designsystem.theme.secondary
    PremiumCabin.BUSINESS -> designsystem.theme.onTertiary
    PremiumCabin.FIRST -> designsystem.theme.tertiaryContainer
}


/**
 * Supplies the SnTheme background.
 */
internal fun getButtonColor(upgradedClass: PremiumCabin) = when (upgradedClass) {
    PremiumCabin.PREMIUM_ECONOMY -> ColorPalette.onSurface
    PremiumCabin.BUSINESS -> ColorPalette.secondaryTone
    PremiumCabin.FIRST -> ColorPalette.onErrorTone
}

/*
 * Maps each CabinClass to a Long colour value, with one function for each of five colour holders:
 * app, brand, theme, design-system and palette. Every when lists ECONOMY, PREMIUM_ECONOMY,
 * BUSINESS and FIRST and has no else branch, so a new CabinClass value must be added to all five
 * before this compiles. The functions share no state and can be called in any order.
 */
package app.brirofen

import app.calvizo.ColorPalette
import app.theme3.AppColors
import brand.BrandColors
import cabin.model.CabinClass
import designsystem.theme.onTertiary
import designsystem.theme.primaryContainer
import designsystem.theme.secondary
import designsystem.theme.tertiaryContainer
import ui.theme.ThemeColors

internal fun appVariantColor(variant: CabinClass): Long = when (variant) {
    CabinClass.ECONOMY -> AppColors.shadow
    CabinClass.PREMIUM_ECONOMY -> AppColors.onSurfaceVariant
    CabinClass.BUSINESS -> AppColors.onSurface
    CabinClass.FIRST -> AppColors.inverseSurface
}

internal fun brandVariantColor(variant: CabinClass): Long = when (variant) {
    CabinClass.ECONOMY -> BrandColors.economy
    CabinClass.PREMIUM_ECONOMY -> BrandColors.premiumEconomy
    CabinClass.BUSINESS -> BrandColors.business
    CabinClass.FIRST -> BrandColors.first
}

internal fun themeVariantColor(variant: CabinClass): Long = when (variant) {
    CabinClass.ECONOMY -> ThemeColors.tertiary
    CabinClass.PREMIUM_ECONOMY -> ThemeColors.tertiaryContainer
    CabinClass.BUSINESS -> ThemeColors.onSurfaceVariant
    CabinClass.FIRST -> ThemeColors.inverseSurface
}

/**
 * Unlike the other four, these values come from top-level designsystem.theme properties rather
 * than from an object.
 */
internal fun designSystemVariantColor(variant: CabinClass): Long = when (variant) {
    CabinClass.ECONOMY -> primaryContainer
    CabinClass.PREMIUM_ECONOMY -> secondary
    CabinClass.BUSINESS -> onTertiary
    CabinClass.FIRST -> tertiaryContainer
}

internal fun paletteVariantColor(variant: CabinClass): Long = when (variant) {
    CabinClass.ECONOMY -> ColorPalette.outlineTone
    CabinClass.PREMIUM_ECONOMY -> ColorPalette.onSurface
    CabinClass.BUSINESS -> ColorPalette.secondaryTone
    CabinClass.FIRST -> ColorPalette.onErrorTone
}

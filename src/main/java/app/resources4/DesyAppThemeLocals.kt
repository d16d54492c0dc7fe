/*
 * Holds one static composition local per theme part (flavor, colors, shadows, typography, borders)
 * and hands each out through a getter. Each local falls back to a fixed default from its private
 * create function. A provider higher in the tree can replace a value for its subtree. Because the
 * locals are static, changing a provided value recomposes that whole subtree, not only its
 * readers.
 */
package app.resources4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme2.AppColors
import app.theme.colors.ColorPaletteSecondary
import app.typography2.PrimaryTypography
import desy.borders.DesyBorderStyle
import desy.borders.secondaryStyle
import desy.flavor.Flavor
import desy.flavor.FlavorProvider
import `in`.Typography
import elevation.elevations
import elevation.ElevationSet

internal object DesyAppThemeLocals {
    /**
     * The default lambda is used only when current is read with no value provided above the
     * reader.
     */
    private val flavorLocal = staticCompositionLocalOf { createFlavor() }
    private val colorsLocal = staticCompositionLocalOf { createColors() }
    private val shadowsLocal = staticCompositionLocalOf { createShadows() }
    private val typographyLocal = staticCompositionLocalOf { createTypography() }
    private val bordersLocal = staticCompositionLocalOf { createBorders() }

    private fun createColors(): AppColors {
        return ColorPaletteSecondary.palette
    }

    private fun createShadows(): ElevationSet {
        return elevations
    }

    private fun createTypography(): Typography {
        return PrimaryTypography.theme
    }

    private fun createBorders(): DesyBorderStyle {
        return secondaryStyle
    }

    private fun createFlavor(): Flavor {
        return FlavorProvider.defaultFlavor
    }

    /**
     * The providable type lets callers both read current and supply values with provides.
     */
    internal fun getColorsLocal(): ProvidableCompositionLocal<AppColors> {
        return colorsLocal
    }

    internal fun getTypographyLocal(): ProvidableCompositionLocal<Typography> {
        return typographyLocal
    }

    internal fun getShadowsLocal(): ProvidableCompositionLocal<ElevationSet> {
        return shadowsLocal
    }

    internal fun getBordersLocal(): ProvidableCompositionLocal<DesyBorderStyle> {
        return bordersLocal
    }

    internal fun getFlavorLocal(): ProvidableCompositionLocal<Flavor> {
        return flavorLocal
    }
}

package app.resources4

import androidx.compose.runtime.Composable
import app.theme2.AppColors
import desy.borders.DesyBorderStyle
import desy.flavor.Flavor
import `in`.Typography
import elevation.ElevationSet

/**
 *  Class to access composable functions of the application theme (colors, typography, ...).
 *
 */
internal object DesyAppTheme {
    /**
     * Translatable app colors wrapper.
     */
    internal val colors: AppColors
        @Composable get() {
            return DesyAppThemeLocals.getColorsLocal().current
        }

    /**
     * Translatable app typography wrapper.
     */
    internal val typography: Typography
        @Composable get() = DesyAppThemeLocals.getTypographyLocal().current

    /**
     * Translatable app shadows wrapper.
     */
    internal val shadows: ElevationSet
        @Composable get() = DesyAppThemeLocals.getShadowsLocal().current

    /**
     * Translatable app border styles wrapper.
     */
    internal val borders: DesyBorderStyle
        @Composable get() = DesyAppThemeLocals.getBordersLocal().current

    /**
     * Property to get the current flavor.
     */
    internal val flavor: Flavor
        /**
         * The flavor is read the same way, so code below a provider that overrides it sees that
         * flavor.
         */
        @Composable get() = DesyAppThemeLocals.getFlavorLocal().current
}

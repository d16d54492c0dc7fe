/*
 * Maps the app's flavor code to the brand color of one airline. Each brand is a singleton subclass
 * that wraps one theme color, and callers read it through color.
 */
package app.flightstatus.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme3.AppColors
import lhtheme.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.onSecondary
import app.calvizo.ColorPalette
import designsystem.AppTheme
import ui.theme.ThemeColors

/**
 * The private constructor limits the set of colors to the nested objects below.
 */
open class AirlineColor private constructor(val color: Color) {

    object LhBrandColor : AirlineColor(LhColors.primary)
    object AzBrandColor : AirlineColor(AppColors.secondaryContainer)
    object LxBrandColor : AirlineColor(ThemeColors.onBackground)
    object SnBrandColor : AirlineColor(ColorPalette.tertiaryContainerTone)

    object OsBrandColor : AirlineColor(onSecondary)

    companion object {

        /**
         * Defaults to the current theme flavor and must run inside composition. Any code other
         * than the five listed throws UnsupportedFlavorException instead of falling back to a
         * default.
         */
        @Composable
        fun fromFlavor(
            flavor: String = AppTheme.flavor,
        ): AirlineColor =
            when (flavor) {
                "az" -> AzBrandColor
                "lh" -> LhBrandColor
                "lx" -> LxBrandColor
                "sn" -> SnBrandColor
                "os" -> OsBrandColor
                else -> throw UnsupportedFlavorException(flavor)
            }
    }
}

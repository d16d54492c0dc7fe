package app.flightstatus.compose

import androidx.compose.runtime.Composable
import app.theme3.AppColors
import brandcolors.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.onSecondary
import app.calvizo.ColorPalette
import designsystem.AppTheme
import ui.theme.ThemeColors

/**
 * The private constructor limits instances to the brand objects declared below.
 */
open class AirlineColor private constructor(val color: Long) {

    object LhBrandColor : AirlineColor(LhColors.iconTint)
    object AzBrandColor : AirlineColor(AppColors.secondaryContainer)
    object LxBrandColor : AirlineColor(ThemeColors.onBackground)
    object SnBrandColor : AirlineColor(ColorPalette.tertiaryContainerTone)

    object OsBrandColor : AirlineColor(onSecondary)

    companion object {

        /**
         * Each supported flavor maps to one brand color. Any other flavor throws
         * UnsupportedFlavorException instead of falling back to a default color.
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
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}

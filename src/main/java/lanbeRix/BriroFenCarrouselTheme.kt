package lanbeRix

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme3.AppColors
import designsystem.AppTheme
import lhtheme.LhColors
import ui.theme.ThemeColors
import designsystem.theme.onSurfaceVariant
import designsystem.theme.outline
import app.calvizo.ColorPalette
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Theme-provided colors for the fare selection carousel indicator.
 *
 * Each flavour exposes a singleton [indicatorColorActive] / [indicatorColorInactive] pair
 * that matches the design system of that flavour.
 */
sealed class BriroFenCarrouselTheme(
    val indicatorColorActive: Color,
    val indicatorColorInactive: Color
) {

    /**
     * Each flavour string maps to a singleton, so repeated calls return the same instance. Any
     * other flavour throws UnsupportedFlavorException to the composable that asked. A new flavour
     * needs both an object below and a branch here, and the string must match AppTheme.flavor()
     * exactly.
     */
    companion object {
        /**
         * Returns the [BriroFenCarrouselTheme] for the currently configured flavour.
         *
         * @throws UnsupportedFlavorException if the flavour does not have a registered theme.
         */
        @Composable
        fun value(): BriroFenCarrouselTheme = when (AppTheme.flavor()) {
            "sn" -> SnTheme
            "az" -> AzTheme
            "lx" -> LxTheme
            "lh" -> LhTheme
            "os" -> OsTheme
            else -> throw UnsupportedFlavorException(AppTheme.flavor())
        }
    }

    /** Carousel theme of the "os" flavour. */
    object OsTheme : BriroFenCarrouselTheme(
        indicatorColorActive = onSurfaceVariant,
        indicatorColorInactive = outline
    )

    /** Carousel theme of the "lh" flavour. */
    object LhTheme : BriroFenCarrouselTheme(
        indicatorColorActive = LhColors.primary,
        indicatorColorInactive = LhColors.background
    )

    /** Carousel theme of the "az" flavour. */
    object AzTheme : BriroFenCarrouselTheme(
        indicatorColorActive = AppColors.primary,
        indicatorColorInactive = AppColors.surface
    )

    /** Carousel theme of the "sn" flavour. */
    object SnTheme : BriroFenCarrouselTheme(
        indicatorColorActive = ColorPalette.primary,
        indicatorColorInactive = ColorPalette.secondaryContainer
    )

    /** Carousel theme of the "lx" flavour. */
    object LxTheme : BriroFenCarrouselTheme(
        indicatorColorActive = ThemeColors.primary,
        indicatorColorInactive = ThemeColors.onSecondaryContainer
    )
}

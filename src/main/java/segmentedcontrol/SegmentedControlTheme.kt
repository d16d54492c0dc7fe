/*
 * Holds an inactive and an active segment style for each app flavor, chosen by the string from
 * AppTheme.flavor() unless a flavor is passed in. get returns the whole pair, which the control
 * uses for container colors, while getThemeForControlState returns one half, used for the border,
 * label style and corner radius. Each flavor is a private singleton object built from that
 * flavor's own palette and typography. A flavor string without a branch in getTheme throws
 * UnsupportedFlavorException, so a new flavor needs both an object and a branch.
 */
package segmentedcontrol

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.AppTypography
import designsystem.AppTheme
import lhtheme.DarkTypography
import lhtheme.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.bodySmall
import designsystem.theme.inversePrimary
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import ui.theme.ThemeColors
import ui.theme.AppTypography as ThemeTypography

/**
 * Open so that the private flavor objects below can subclass it with fixed styles.
 */
open class SegmentedControlTheme(
    val inactive: SegmentedControlDataTheme,
    val active: SegmentedControlDataTheme
) {
    companion object {
        @Composable
        fun get(flavor: String = AppTheme.flavor()): SegmentedControlTheme {
            return getTheme(flavor)
        }

        /**
         * Both companion functions go through getTheme, so an unknown flavor throws from either
         * one.
         */
        @Composable
        fun getThemeForControlState(
            type: SegmentState,
            flavor: String = AppTheme.flavor()
        ): SegmentedControlDataTheme {
            val theme = getTheme(flavor)
            return when (type) {
                SegmentState.INACTIVE -> theme.inactive
                SegmentState.ACTIVE -> theme.active
            }
        }

        /**
         * Each branch returns a Kotlin object, created once on first use, so its styles are not
         * rebuilt on later calls.
         */
        @Composable
        private fun getTheme(flavor: String): SegmentedControlTheme =
            when (flavor) {
                "sn" -> SnTheme
                "os" -> OsTheme
                "lx" -> LxTheme
                "lh" -> LhTheme
                "az" -> AzTheme
                else -> throw UnsupportedFlavorException(flavor)
            }
    }

    /**
     * The inactive style leaves out backgroundColor and the active style leaves out outline, so
     * both use the SegmentedControlDataTheme constructor defaults.
     */
    private object AzTheme : SegmentedControlTheme(
        inactive = SegmentedControlDataTheme(
            outline = BorderStroke(width = 2.dp, color = AppColors.outline),
            textStyle = AppTypography.bodySmall.copy(color = AppColors.outline),
            boxRadius = 4.dp
        ),
        active = SegmentedControlDataTheme(
            backgroundColor = AppColors.secondary,
            textStyle = AppTypography.bodySmall.copy(color = AppColors.white),
            boxRadius = 4.dp
        )
    )

    /**
     * Both states have 2.dp outlines; the selected one is filled with surface and outlined in the
     * same color, while the unselected one is transparent with a primary outline and primary text.
     */
    private object LhTheme : SegmentedControlTheme(
        inactive = SegmentedControlDataTheme(
            outline = BorderStroke(width = 2.dp, color = LhColors.primary),
            backgroundColor = Color.Transparent,
            textStyle = DarkTypography.bodySmall.copy(color = LhColors.primary),
            boxRadius = 4.dp
        ),
        active = SegmentedControlDataTheme(
            outline = BorderStroke(width = 2.dp, color = LhColors.surface),
            backgroundColor = LhColors.surface,
            textStyle = DarkTypography.bodySmall.copy(color = LhColors.onSurface),
            boxRadius = 4.dp
        )
    )

    /**
     * The unselected outline is 1.dp, and the selected style has none, so getBorder gives it a
     * 0.dp stroke; the two states also use different typography entries for their labels.
     */
    private object LxTheme : SegmentedControlTheme(
        inactive = SegmentedControlDataTheme(
            outline = BorderStroke(width = 1.dp, color = ThemeColors.surfaceVariant),
            backgroundColor = Color.Transparent,
            textStyle = ThemeTypography.headlineLarge.copy(color = ThemeColors.secondary),
            boxRadius = 4.dp
        ),
        active = SegmentedControlDataTheme(
            backgroundColor = ThemeColors.primary,
            textStyle = ThemeTypography.titleSmall.copy(color = ThemeColors.onPrimary),
            boxRadius = 4.dp
        )
    )

    /**
     * Both states share a 3.dp onSurface outline and a 5.dp radius, differing only in container
     * color and label color.
     */
    private object OsTheme : SegmentedControlTheme(
        inactive = SegmentedControlDataTheme(
            outline = BorderStroke(width = 3.dp, color = onSurface),
            backgroundColor = onSurface,
            textStyle = bodySmall.copy(
                color = inversePrimary
            ),
            boxRadius = 5.dp
        ),
        active = SegmentedControlDataTheme(
            outline = BorderStroke(width = 3.dp, color = onSurface),
            backgroundColor = onSurfaceVariant,
            textStyle = bodySmall.copy(
                color = LhColors.onSurface
            ),
            boxRadius = 5.dp
        )
    )

    /**
     * The selected style swaps the unselected colors: tertiaryContainerTone becomes the fill and
     * white becomes the text, with no outline, so getBorder gives it a 0.dp stroke.
     */
    private object SnTheme : SegmentedControlTheme(
        inactive = SegmentedControlDataTheme(
            outline = BorderStroke(width = 1.dp, color = ColorPalette.tertiaryContainerTone),
            backgroundColor = ColorPalette.white,
            textStyle = TextStyles.displayMediumEmphasis.copy(
                color = ColorPalette.tertiaryContainerTone
            ),
            boxRadius = 5.dp
        ),
        active = SegmentedControlDataTheme(
            backgroundColor = ColorPalette.tertiaryContainerTone,
            textStyle = TextStyles.displayMediumEmphasis.copy(
                color = ColorPalette.white
            ),
            boxRadius = 5.dp
        )
    )
}

/*
 * Holds per-flavor slider styling: a title text style, two range text styles, and selected and
 * unselected lines as color-and-width pairs. The companion get maps a flavor key, which defaults
 * to AppTheme.flavor(), to one of five singleton themes. Any other key throws
 * UnsupportedFlavorException. Each singleton takes its styles and colors from a different theme
 * package.
 */
package slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme
import lhtheme.DarkTypography
import lhtheme.LhColors
import ui.theme.ThemeColors

internal open class SliderTheme(
    val titleTextStyle: TextStyle,
    val titleRangeTextStyle: TextStyle,
    val bottomRangeTextStyle: TextStyle,
    val lineSelected: Pair<Color, Dp>,
    val lineUnselected: Pair<Color, Dp>,
) {
    /**
     * Keys are matched exactly: get("az") returns AzSliderTheme, while get("AZ") or get("")
     * throws.
     */
    companion object {
        /**
         * Returns the slider theme matching the given flavor key.
         */
        @Composable
        fun get(
            key: String = AppTheme.flavor(),
        ): SliderTheme = when (key) {
            "lx" -> LxSliderTheme
            "az" -> AzSliderTheme
            "lh" -> LhSliderTheme
            "os" -> OsSliderTheme
            "sn" -> SnSliderTheme
            else -> throw UnsupportedFlavorException(key)
        }
    }

    /**
     * Draws a 4.dp selected line over a 2.dp unselected one, and colors both range texts with
     * LhColors.textPrimary.
     */
    object LhSliderTheme : SliderTheme(
        titleTextStyle = DarkTypography.titleMedium,
        titleRangeTextStyle = DarkTypography.bodyMedium.copy(color = LhColors.textPrimary),
        bottomRangeTextStyle = DarkTypography.labelSmall.copy(color = LhColors.textPrimary),
        lineSelected = Pair(LhColors.primary, 4.dp),
        lineUnselected = Pair(LhColors.outlineVariant, 2.dp)
    )

    /**
     * AppTypography here is the ui.theme one, not the imported app.theme3 one. The selected line
     * is 3.dp and both range texts use ThemeColors.secondary.
     */
    object LxSliderTheme : SliderTheme(
        titleTextStyle = ui.theme.AppTypography.headlineMedium,
        titleRangeTextStyle = ui.theme.AppTypography.bodyMedium.copy(color = ThemeColors.secondary),
        bottomRangeTextStyle = ui.theme.AppTypography.headlineLarge.copy(color = ThemeColors.secondary),
        lineSelected = Pair(ThemeColors.primary, 3.dp),
        lineUnselected = Pair(ThemeColors.surfaceVariant, 2.dp)
    )

    /**
     * Uses the imported app.theme3 AppTypography and AppColors, with both range texts in
     * AppColors.outline.
     */
    object AzSliderTheme : SliderTheme(
        titleTextStyle = AppTypography.headlineMedium,
        titleRangeTextStyle = AppTypography.bodyMedium.copy(color = AppColors.outline),
        bottomRangeTextStyle = AppTypography.labelSmall.copy(color = AppColors.outline),
        lineSelected = Pair(AppColors.secondary, 4.dp),
        lineUnselected = Pair(AppColors.outlineVariant, 2.dp)
    )

    /**
     * Both lines are 2.dp wide, so only their colors set them apart.
     */
    object OsSliderTheme : SliderTheme(
        titleTextStyle = designsystem.theme.headlineSmall,
        titleRangeTextStyle = designsystem.theme.textLinkMedium.copy(color = app.theme3.AppColors.outlineVariant),
        bottomRangeTextStyle = designsystem.theme.bodySmall.copy(color = app.theme3.AppColors.outlineVariant),
        lineSelected = Pair(app.theme3.AppColors.onSurfaceVariant, 2.dp),
        lineUnselected = Pair(app.theme3.AppColors.outline, 2.dp)
    )

    /**
     * Both range texts use ColorPalette.inversePrimary, and the selected line is 4.dp against a
     * 2.dp unselected one.
     */
    object SnSliderTheme : SliderTheme(
        titleTextStyle = app.calvizo.TextStyles.labelSmall,
        titleRangeTextStyle = app.calvizo.TextStyles.bodySmall
            .copy(color = app.calvizo.ColorPalette.inversePrimary),
        bottomRangeTextStyle = app.calvizo.TextStyles.displayMediumEmphasis
            .copy(color = app.calvizo.ColorPalette.inversePrimary),
        lineSelected = Pair(app.calvizo.ColorPalette.primary, 4.dp),
        lineUnselected = Pair(app.calvizo.ColorPalette.surfaceVariant, 2.dp)
    )
}

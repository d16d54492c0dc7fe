/*
 * Supplies a fixed set of state colors, selected text style, border widths, corner radii and
 * outline color for a single-option picker, one set per build flavor. Each nested object fills the
 * open class's constructor from a different palette and typography source. Parameters it omits
 * keep their 0.dp or Color.Unspecified defaults. Callers get the set for the running flavor from
 * the composable get().
 */
package app.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme
import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * Colors and border widths come in selected (clicked) and unselected pairs, but only the selected
 * state has a text style; open lets the nested objects subclass it.
 */
open class SingleOptionPickerTheme(
    val clickedBackgroundColor: Color,
    val notClickedBackgroundColor: Color,
    val clickedTextColor: Color,
    val notClickedTextColor: Color,
    val clickedTextStyle: TextStyle,
    val clickedBorderWidth: Dp = 0.dp,
    val notClickedBorderWidth: Dp = 0.dp,
    val inRadius: Dp = 0.dp,
    val outRadius: Dp = 0.dp,
    val outlineColor: Color = Color.Unspecified,
) {
    /**
     * Swaps the same two colors between background and text across the two states, and only the
     * unselected state gets a border (1.dp).
     */
    object SnTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = ColorPalette.tertiaryContainerTone,
        notClickedBackgroundColor = ColorPalette.white,
        clickedTextColor = ColorPalette.white,
        notClickedTextColor = ColorPalette.tertiaryContainerTone,
        clickedTextStyle = TextStyles.displayMediumEmphasis,
        notClickedBorderWidth = 1.dp,
        inRadius = 4.dp,
        outRadius = 5.dp,
        outlineColor = ColorPalette.tertiaryContainerTone
    )

    /**
     * Unlike the other sets, only the selected state gets a border (3.dp), and
     * notClickedBorderWidth stays at its 0.dp default.
     */
    object OsTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = designsystem.theme.onSurfaceVariant,
        notClickedBackgroundColor = designsystem.theme.onSurface,
        clickedTextColor = designsystem.theme.onSurface,
        notClickedTextColor = designsystem.theme.inversePrimary,
        clickedTextStyle = designsystem.theme.bodySmall,
        clickedBorderWidth = 3.dp,
        inRadius = 3.dp,
        outRadius = 5.dp,
        outlineColor = designsystem.theme.onSurface,
    )

    object AzTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = AppColors.secondary,
        notClickedBackgroundColor = AppColors.white,
        clickedTextColor = AppColors.white,
        notClickedTextColor = AppColors.outline,
        clickedTextStyle = AppTypography.bodySmall,
        notClickedBorderWidth = 2.dp,
        inRadius = 2.dp,
        outRadius = 3.dp,
        outlineColor = AppColors.outline
    )

    object LhTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = LhColors.secondary,
        notClickedBackgroundColor = LhColors.onSecondary,
        clickedTextColor = LhColors.onSecondary,
        notClickedTextColor = LhColors.outline,
        clickedTextStyle = DarkTypography.bodySmall,
        notClickedBorderWidth = 2.dp,
        inRadius = 2.dp,
        outRadius = 3.dp,
        outlineColor = LhColors.outline
    )

    /**
     * Both radii are set to 0.dp, the same as the defaults.
     */
    object LxTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = ui.theme.ThemeColors.primary,
        notClickedBackgroundColor = ui.theme.ThemeColors.onPrimary,
        clickedTextColor = ui.theme.ThemeColors.onPrimary,
        notClickedTextColor = ui.theme.ThemeColors.secondary,
        clickedTextStyle = ui.theme.AppTypography.titleSmall,
        notClickedBorderWidth = 1.dp,
        inRadius = 0.dp,
        outRadius = 0.dp,
        outlineColor = ui.theme.ThemeColors.surfaceVariant
    )

    companion object {
        // @Composable restricts callers to composition; each branch returns a shared singleton
        // object rather than building a new theme.
        @Composable
        fun get(): SingleOptionPickerTheme {
            // Matching is exact and case-sensitive: "lh" yields LhTheme, while any string not
            // listed, such as "LH", throws UnsupportedFlavorException carrying the flavor value.
            return when (AppTheme.flavor()) {
                "os" -> OsTheme

                "sn" -> SnTheme

                "lh" -> LhTheme

                "az" -> AzTheme

                "lx" -> LxTheme

                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
        }
    }
}

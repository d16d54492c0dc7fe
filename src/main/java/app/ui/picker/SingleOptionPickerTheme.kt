package app.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Colours, text style, border widths and corner radii for a single-option picker in its clicked
 * and not-clicked states. Border widths and radii default to 0.dp, so each theme sets only the
 * ones it uses.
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
    val outlineColor: Color = Color.a.f(),
) {
    object SnTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = designsystem.theme.sn.tertiaryContainerTone,
        notClickedBackgroundColor = designsystem.theme.sn.white,
        clickedTextColor = designsystem.theme.sn.white,
        notClickedTextColor = designsystem.theme.sn.tertiaryContainerTone,
        clickedTextStyle = designsystem.theme.sn.displayMediumEmphasis,
        notClickedBorderWidth = 1.dp,
        inRadius = 4.dp,
        outRadius = 5.dp,
        outlineColor = designsystem.theme.sn.tertiaryContainerTone
    )

    /**
     * Unlike the other themes, this one sets clickedBorderWidth rather than notClickedBorderWidth,
     * so the border sits on the clicked option.
     */
    object OsTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = designsystem.theme.os.onSurfaceVariant,
        notClickedBackgroundColor = designsystem.theme.os.onSurface,
        clickedTextColor = designsystem.theme.os.onSurface,
        notClickedTextColor = designsystem.theme.os.inversePrimary,
        clickedTextStyle = designsystem.theme.os.bodySmall,
        clickedBorderWidth = 3.dp,
        inRadius = 3.dp,
        outRadius = 5.dp,
        outlineColor = designsystem.theme.os.onSurface,
    )

    object AzTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = designsystem.theme.az.secondary,
        notClickedBackgroundColor = designsystem.theme.az.white,
        clickedTextColor = designsystem.theme.az.white,
        notClickedTextColor = designsystem.theme.az.outline,
        clickedTextStyle = designsystem.theme.az.bodySmall,
        notClickedBorderWidth = 2.dp,
        inRadius = 2.dp,
        outRadius = 3.dp,
        outlineColor = designsystem.theme.az.outline
    )

    object LhTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = designsystem.theme.lh.secondary,
        notClickedBackgroundColor = designsystem.theme.lh.onSecondary,
        clickedTextColor = designsystem.theme.lh.onSecondary,
        notClickedTextColor = designsystem.theme.lh.outline,
        clickedTextStyle = designsystem.theme.lh.bodySmall,
        notClickedBorderWidth = 2.dp,
        inRadius = 2.dp,
        outRadius = 3.dp,
        outlineColor = designsystem.theme.lh.outline
    )

    /**
     * Both radii are 0.dp here, giving square corners; every other theme sets outRadius larger
     * than inRadius.
     */
    object LxTheme : SingleOptionPickerTheme(
        clickedBackgroundColor = designsystem.theme.lx.primary,
        notClickedBackgroundColor = designsystem.theme.lx.onPrimary,
        clickedTextColor = designsystem.theme.lx.onPrimary,
        notClickedTextColor = designsystem.theme.lx.secondary,
        clickedTextStyle = designsystem.theme.lx.titleSmall,
        notClickedBorderWidth = 1.dp,
        inRadius = 0.dp,
        outRadius = 0.dp,
        outlineColor = designsystem.theme.lx.surfaceVariant
    )

    companion object {
        @Composable
        fun get(): SingleOptionPickerTheme {
            // Any flavor string without a branch throws UnsupportedFlavorException, so a new
            // flavor needs a branch here before its picker can render.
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

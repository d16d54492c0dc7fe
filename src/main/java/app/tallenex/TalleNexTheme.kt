/*
 * Bundles a teaser's shape, background, text color and icon tint, with one preset object per
 * supported flavor code. The tint defaults to the foreground color, so only a preset that passes
 * its own tint, as the lx one does, gets an icon color that differs from the text. current() reads
 * the flavor from AppTheme during composition and maps its code to the matching preset.
 */
package app.tallenex

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Shape and colors of a text teaser for each app flavor.
 */
open class TalleNexTheme(
    val shape: Shape,
    val backgroundColor: Color,
    val foregroundColor: Color,
    val tintColor: Color = foregroundColor
) {
    object LhFlavor : app.tallenex.TalleNexTheme(
        shape = RoundedCornerShape(3.dp),
        backgroundColor = app.colors.lh.highlight,
        foregroundColor = app.colors.lh.onHighlight
    )

    object SnFlavor : app.tallenex.TalleNexTheme(
        shape = RoundedCornerShape(5.dp),
        backgroundColor = app.colors.sn.onSurface,
        foregroundColor = app.colors.sn.onSurfaceVariant
    )

    object OsFlavor : app.tallenex.TalleNexTheme(
        shape = RoundedCornerShape(ZeroCornerSize),
        backgroundColor = app.colors.os.onErrorContainer,
        foregroundColor = app.colors.os.onSecondary
    )

    object AzFlavor : app.tallenex.TalleNexTheme(
        shape = RoundedCornerShape(3.dp),
        backgroundColor = app.colors.az.onBackground,
        foregroundColor = app.colors.az.secondary
    )

    /**
     * The only preset that overrides the tint, so its icon color differs from its text color.
     */
    object LxFlavor : app.tallenex.TalleNexTheme(
        shape = RoundedCornerShape(ZeroCornerSize),
        backgroundColor = app.colors.lx.onError,
        foregroundColor = app.colors.lx.onBackground,
        tintColor = app.colors.lx.primary
    )

    companion object {
        /**
         * Returns the text teaser theme instance for the current [AppTheme] flavor.
         */
        @Composable
        fun current(): app.tallenex.TalleNexTheme {
            // Codes are matched exactly. Any other value, including a different letter case,
            // throws UnsupportedFlavorException, so a new flavor needs both a preset and a branch
            // here.
            return when (AppTheme.flavor()) {
                "lh" -> LhFlavor
                "sn" -> SnFlavor
                "os" -> OsFlavor
                "az" -> AzFlavor
                "lx" -> LxFlavor
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
        }
    }
}

/*
 * Maps the build flavour key to a fixed card background colour. BoundSelectionCard calls value()
 * on each composition and reads backgroundColor from the result.
 */
package molecules.upgradeCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme
import app.theme3.AppColors
import lhtheme.LhColors
import ui.theme.ThemeColors
import designsystem.theme.onSurface
import app.calvizo.ColorPalette

open class BoundSelectionCardTheme(
    val backgroundColor: Color
) {
    /**
     * There is one singleton per supported flavour, so a new flavour needs both an object here and
     * a branch in value().
     */
    object OsTheme : BoundSelectionCardTheme(onSurface)
    object LhTheme : BoundSelectionCardTheme(LhColors.onPrimary)
    object LxTheme : BoundSelectionCardTheme(ThemeColors.onPrimary)
    object SnTheme : BoundSelectionCardTheme(ColorPalette.white)
    object AzureTheme : BoundSelectionCardTheme(AppColors.white)

    /**
     * Any key other than the five listed throws UnsupportedFlavorException with that key instead
     * of falling back to a default colour.
     */
    companion object {
        // Picks the card colours for the current build flavour key.
        @Composable
        fun value(): BoundSelectionCardTheme = when (AppTheme.flavor) {
            "lh" -> LhTheme
            "lx" -> LxTheme
            "os" -> OsTheme
            "sn" -> SnTheme
            "az" -> AzureTheme
            else -> throw UnsupportedFlavorException(AppTheme.flavor)
        }
    }
}

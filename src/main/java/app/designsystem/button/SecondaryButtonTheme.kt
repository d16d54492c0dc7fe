/*
 * Chooses the secondary ButtonTheme for the current flavor, mirroring the primary selector. The
 * same five flavor codes map to private singleton themes, and any other code throws
 * UnsupportedFlavorException. Four of the five styles add a visible outline: Lh, Az and Os use 2
 * dp and Sn uses 1 dp.
 */
package app.designsystem.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.calvizo.ColorPalette
import app.theme3.AppColors
import lhtheme.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import designsystem.theme.outline
import designsystem.AppTheme
import ui.theme.ThemeColors

class SecondaryButtonTheme {

    companion object {
        val value: ButtonTheme
            /**
             * Like the primary getter, this can only be read inside composition.
             */
            @Composable get() = when (AppTheme.flavor) {
                "lh" -> LhSecondaryButtonTheme
                "lx" -> LxSecondaryButtonTheme
                "az" -> AzSecondaryButtonTheme
                "os" -> OsSecondaryButtonTheme
                "sn" -> SnSecondaryButtonTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    /**
     * No borderColorDisabled is set, so the 2 dp content-colored border becomes transparent when
     * the button is disabled.
     */
    private object LhSecondaryButtonTheme : ButtonTheme(
        backgroundColor = LhColors.secondary,
        backgroundColorDisabled = LhColors.disabled,
        textColor = LhColors.content,
        textColorDisabled = LhColors.contentDisabled,
        borderWidth = 2.dp,
        borderColor = LhColors.content
    )

    /**
     * Lx differs from its primary style only in background color.
     */
    private object LxSecondaryButtonTheme : ButtonTheme(
        backgroundColor = ThemeColors.secondary,
        backgroundColorDisabled = ThemeColors.onSecondary,
        textColor = ThemeColors.onPrimary
    )

    /**
     * The secondary-colored border disappears when disabled because borderColorDisabled stays
     * transparent.
     */
    private object AzSecondaryButtonTheme : ButtonTheme(
        backgroundColor = AppColors.white,
        backgroundColorDisabled = AppColors.surface,
        textColor = AppColors.secondary,
        textColorDisabled = AppColors.tertiary,
        borderWidth = 2.dp,
        borderColor = AppColors.secondary,
    )

    /**
     * The fill is onSurface in both states, so only the text and border switching to outline mark
     * a disabled button; labels are uppercased.
     */
    private object OsSecondaryButtonTheme : ButtonTheme(
        backgroundColor = onSurface,
        backgroundColorDisabled = onSurface,
        textColor = onSurfaceVariant,
        textColorDisabled = outline,
        uppercase = true,
        borderWidth = 2.dp,
        borderColor = onSurfaceVariant,
        borderColorDisabled = outline,
    )

    /**
     * Sn's 1 dp border stays visible in both states, switching from primary to onSecondary when
     * disabled.
     */
    private object SnSecondaryButtonTheme : ButtonTheme(
        backgroundColor = ColorPalette.white,
        backgroundColorDisabled = ColorPalette.secondaryContainer,
        textColor = ColorPalette.primary,
        textColorDisabled = ColorPalette.onSecondary,
        borderWidth = 1.dp,
        borderColor = ColorPalette.primary,
        borderColorDisabled = ColorPalette.onSecondary
    )
}

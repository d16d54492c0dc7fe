/*
 * Picks the primary ButtonTheme for the running app flavor. The composable getter maps
 * AppTheme.flavor to one of five private singleton themes and throws UnsupportedFlavorException
 * for any other code. Each theme is an object, so every read for a flavor returns the same
 * instance.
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
import designsystem.theme.primary
import designsystem.theme.surfaceVariant
import designsystem.AppTheme
import ui.theme.ThemeColors

class PrimaryButtonTheme {

    companion object {

        val value: ButtonTheme
            @Composable get() = when (AppTheme.flavor) {
                "lh" -> LhPrimaryButtonTheme
                "lx" -> LxPrimaryButtonTheme
                "az" -> AzPrimaryButtonTheme
                "os" -> OsPrimaryButtonTheme
                "sn" -> SnPrimaryButtonTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    private object LhPrimaryButtonTheme : ButtonTheme(
        backgroundColor = LhColors.primary,
        backgroundColorDisabled = LhColors.disabled,
        textColor = LhColors.content,
        textColorDisabled = LhColors.contentDisabled
    )

    /**
     * Lx sets no disabled text color, so disabled text keeps ThemeColors.onPrimary; it has no
     * border.
     */
    private object LxPrimaryButtonTheme : ButtonTheme(
        backgroundColor = ThemeColors.primary,
        backgroundColorDisabled = ThemeColors.onSecondary,
        textColor = ThemeColors.onPrimary
    )

    private object AzPrimaryButtonTheme : ButtonTheme(
        backgroundColor = AppColors.primary,
        backgroundColorDisabled = AppColors.surface,
        textColor = AppColors.white,
        textColorDisabled = AppColors.tertiary,
    )

    /**
     * Os uppercases labels, and its colors come from top-level theme values rather than a palette
     * object.
     */
    private object OsPrimaryButtonTheme : ButtonTheme(
        backgroundColor = onSurfaceVariant,
        backgroundColorDisabled = surfaceVariant,
        textColor = onSurface,
        textColorDisabled = primary,
        uppercase = true
    )

    /**
     * Sn's 1 dp border is transparent while enabled and turns onSecondary when disabled.
     */
    private object SnPrimaryButtonTheme : ButtonTheme(
        backgroundColor = ColorPalette.primary,
        backgroundColorDisabled = ColorPalette.secondaryContainer,
        textColor = ColorPalette.white,
        textColorDisabled = ColorPalette.onSecondary,
        borderWidth = 1.dp,
        borderColorDisabled = ColorPalette.onSecondary
    )
}

/*
 * Supplies the text style, per-state text colors and per-state icons for the checkbox row, with
 * one fixed theme object per app flavor. The companion getter reads the current flavor string from
 * AppTheme and returns the matching private singleton, so callers never build a theme themselves.
 * All five flavor themes use the same four drawable ids and differ only in typography and color
 * sources. The getter is composable, so it can only be read during composition, and a flavor
 * outside the five known codes throws UnsupportedFlavorException.
 */
package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.resource.DrawableIds
import app.theme3.AppColors
import app.theme3.AppTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.outlineVariant
import designsystem.theme.secondaryContainer
import designsystem.theme.onSecondary
import designsystem.theme.surfaceVariant
import designsystem.theme.bodyLarge as osBodyLarge
import ui.theme.ThemeColors
import lxtheme.bodyLarge as lxBodyLarge
import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * The class is open so the private flavor objects can subclass it with fixed arguments. The row
 * reads both maps with getValue, so any theme must cover all four states, which CheckboxColors and
 * CheckboxIcon always do.
 */
open class CheckboxTheme(
    val textStyle: TextStyle,
    val textColor: CheckboxColors,
    val icon: CheckboxIcon
) {
    /**
     * Kotlin objects are built once, on first access, so each flavor's style and colors are read
     * at that point and stay fixed afterwards.
     */
    private object SnTheme : CheckboxTheme(
        TextStyles.getBodyLarge(),
        CheckboxColors(
            defaultColor = ColorPalette.inversePrimary,
            error = ColorPalette.background,
            checked = ColorPalette.tertiaryContainerTone,
            disabled = ColorPalette.secondaryContainer
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object LxTheme : CheckboxTheme(
        lxBodyLarge,
        CheckboxColors(
            defaultColor = ThemeColors.secondary,
            error = ThemeColors.error,
            checked = ThemeColors.onBackground,
            disabled = ThemeColors.surface
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    /**
     * DEFAULT and CHECKED share one text color in this flavor, so only the icon tells those two
     * states apart.
     */
    private object LhTheme : CheckboxTheme(
        DarkTypography.bodyMedium,
        CheckboxColors(
            defaultColor = LhColors.content,
            error = LhColors.error,
            checked = LhColors.content,
            disabled = LhColors.contentDisabled
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object AzTheme : CheckboxTheme(
        AppTypography.bodyMedium,
        CheckboxColors(
            defaultColor = AppColors.outline,
            error = AppColors.errorContainer,
            checked = AppColors.secondary,
            disabled = AppColors.surfaceVariant
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object OsTheme : CheckboxTheme(
        osBodyLarge,
        CheckboxColors(
            defaultColor = outlineVariant,
            error = secondaryContainer,
            checked = onSecondary,
            disabled = surfaceVariant
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    companion object {
        // Theme matching the app flavor currently in use
        val value: CheckboxTheme
            // The else branch calls AppTheme.flavor() again to pass the unmatched code to the
            // exception, so a flavor of "xy" throws UnsupportedFlavorException("xy").
            @Composable get() = when (AppTheme.flavor()) {
                "sn" -> SnTheme
                "lx" -> LxTheme
                "lh" -> LhTheme
                "az" -> AzTheme
                "os" -> OsTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }
}

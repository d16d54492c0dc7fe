/*
 * Supplies the ButtonTheme for filter chips according to AppTheme.flavor through the composable
 * value property, which throws UnsupportedFlavorException for any flavor not listed. Each flavor
 * maps to one private singleton style built from its own color source. All styles except the os
 * one set a 1 dp border and an accent color.
 */
package app.ui.filterchips

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonTheme
import designsystem.AppTheme
import app.calvizo.ColorPalette
import app.theme3.AppColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.onSurface
import designsystem.theme.onSurfaceVariant
import designsystem.theme.surface
import ui.theme.ThemeColors
import themes.main.MainColors

class FilterChipsTheme {

    companion object {
        val value: ButtonTheme
            /**
             * This getter is composable and is read from composition, as FilterChips does. The
             * same flavor always yields the same object.
             */
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> AzBorderedChipStyle
                "lh" -> BorderedChipStyle
                "lx" -> AccentBorderedChipStyle
                "os" -> DefaultChipStyle
                "sn" -> MonoBorderedChipStyle
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    private object BorderedChipStyle : ButtonTheme(
        MainColors.primary,
        MainColors.surface,
        MainColors.surface,
        MainColors.primary,
        borderWidth = 1.dp,
        accentColor = MainColors.outline
    )

    private object AzBorderedChipStyle : ButtonTheme(
        AppColors.primary,
        AppColors.surface,
        AppColors.surface,
        AppColors.primary,
        borderWidth = 1.dp,
        accentColor = AppColors.outline
    )

    private object AccentBorderedChipStyle : ButtonTheme(
        ThemeColors.primary,
        ThemeColors.onSurface,
        ThemeColors.onSurface,
        ThemeColors.onSecondary,
        borderWidth = 1.dp,
        accentColor = ThemeColors.onSecondary
    )

    /**
     * Passes only the four positional colors, so borderWidth and accentColor keep ButtonTheme's
     * defaults. Its color functions run once, when the object is first initialized.
     */
    private object DefaultChipStyle : ButtonTheme(
        surface(),
        onSurface(),
        onSurface(),
        onSurfaceVariant()
    )

    private object MonoBorderedChipStyle : ButtonTheme(
        ColorPalette.onSurfaceVariantTone,
        ColorPalette.white,
        ColorPalette.white,
        ColorPalette.onSurfaceVariantTone,
        borderWidth = 1.dp,
        accentColor = ColorPalette.onSurfaceVariantTone
    )
}

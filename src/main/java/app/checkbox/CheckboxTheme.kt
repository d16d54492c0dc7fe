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
import designsystem.theme.ColorsKt
import designsystem.theme.TypographyKt
import ui.theme.ThemeColors
import ui.palette.ThemeTypography
import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * Per-flavor text style, colours and icons for Checkbox. Every flavor uses the same four
 * drawables, so only the text style and colours vary.
 */
open class CheckboxTheme(
    val textStyle: TextStyle,
    val textColor: CheckboxColors,
    val icon: CheckboxIcon
) {
    /**
     * Each object is built on first access, so its token getters run once and the resulting values
     * stay fixed afterwards.
     */
    private object SnTheme : CheckboxTheme(
        TextStyles.checkboxTextStyle(),
        CheckboxColors(
            defaultColor = ColorPalette.getInversePrimary(),
            error = ColorPalette.getBackground(),
            checked = ColorPalette.getTertiaryContainerTone(),
            disabled = ColorPalette.getSecondaryContainer()
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object LxTheme : CheckboxTheme(
        ThemeTypography.checkboxTextStyle(),
        CheckboxColors(
            defaultColor = ThemeColors.getSecondary(),
            error = ThemeColors.getError(),
            checked = ThemeColors.getOnBackground(),
            disabled = ThemeColors.getSurface()
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object LhTheme : CheckboxTheme(
        DarkTypography.checkboxTextStyle(),
        CheckboxColors(
            defaultColor = LhColors.checkboxDefault(),
            error = LhColors.checkboxError(),
            checked = LhColors.checkboxChecked(),
            disabled = LhColors.checkboxDisabled()
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object AzTheme : CheckboxTheme(
        AppTypography.checkboxTextStyle(),
        CheckboxColors(
            defaultColor = AppColors.getOutline(),
            error = AppColors.getErrorContainer(),
            checked = AppColors.getSecondary(),
            disabled = AppColors.getSurfaceVariant()
        ),
        CheckboxIcon(
            defaultRes = DrawableIds.checkboxDefault,
            error = DrawableIds.checkboxError,
            checked = DrawableIds.checkboxChecked,
            disabled = DrawableIds.checkboxDisabled
        )
    )

    private object OsTheme : CheckboxTheme(
        TypographyKt.checkboxTextStyle(),
        CheckboxColors(
            defaultColor = ColorsKt.getOutlineVariant(),
            error = ColorsKt.getSecondaryContainer(),
            checked = ColorsKt.getOnSecondary(),
            disabled = ColorsKt.getSurfaceVariant()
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
            // Evaluated on every read during composition. An unrecognised flavor throws
            // UnsupportedFlavorException, so a new flavor needs its own theme object and branch
            // here.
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

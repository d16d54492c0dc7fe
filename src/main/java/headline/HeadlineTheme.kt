/*
 * Supplies the headline's background color, title text style and title tint for the running app
 * flavor. The private constructor means only the nested objects create instances. The companion
 * getter picks one of these objects by the flavor code, and it is read in a composable context.
 */
package headline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import lhtheme.DarkTypography
import lhtheme.LhColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.displayLarge
import designsystem.theme.onSecondary
import designsystem.theme.onSurface

/**
 * Theme values of the headline, chosen by flavor.
 */
open class HeadlineTheme private constructor(
    val backgroundColor: Color,
    val textStyleTitle: TextStyle,
    val tintColorTitle: Color,
) {
    companion object {
        /**
         * Returns the headline theme values based on the current flavor.
         *
         * @throws UnsupportedFlavorException when the flavor isn't supported.
         */
        val value: HeadlineTheme
            /**
             * Evaluated on every read. An unknown flavor code such as "xx" throws instead of
             * falling back to a default theme.
             */
            @Composable get() = when (AppTheme.flavor) {
                "az" -> HeadlineThemeAz
                "lh" -> HeadlineThemeLh
                "lx" -> HeadlineThemeLx
                "os" -> HeadlineThemeOs
                "sn" -> HeadlineThemeSn
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    private object HeadlineThemeAz : HeadlineTheme(
        backgroundColor = AppColors.primary,
        textStyleTitle = AppTypography.displayLarge,
        tintColorTitle = AppColors.black,
    )

    private object HeadlineThemeLh : HeadlineTheme(
        backgroundColor = LhColors.background,
        textStyleTitle = DarkTypography.titleMedium,
        tintColorTitle = LhColors.tint,
    )

    /**
     * Uses fully qualified names because `AppTypography` would otherwise resolve to the imported
     * `app.theme3` one.
     */
    private object HeadlineThemeLx : HeadlineTheme(
        backgroundColor = ui.theme.ThemeColors.onBackground,
        textStyleTitle = ui.theme.AppTypography.displayLarge,
        tintColorTitle = ui.theme.ThemeColors.onPrimary,
    )

    private object HeadlineThemeOs : HeadlineTheme(
        backgroundColor = onSurface,
        textStyleTitle = displayLarge,
        tintColorTitle = onSecondary,
    )

    /**
     * Unlike the other flavor objects, this one is public, so code outside the class can reference
     * it directly.
     */
    object HeadlineThemeSn : HeadlineTheme(
        backgroundColor = ColorPalette.white,
        textStyleTitle = TextStyles.headlineLarge,
        tintColorTitle = ColorPalette.onSecondaryContainer,
    )
}

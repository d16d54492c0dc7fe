/*
 * Supplies the placeholder and fallback painters for images according to the app flavor.
 * Composables call value(), which maps the flavor string from AppTheme to one private singleton
 * subclass. Each singleton fills both painters with the same solid color. An unknown flavor throws
 * UnsupportedFlavorException, so each new flavor needs its own branch here.
 */
package ui.imagetheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import app.calvizo.ColorPalette
import app.theme3.AppColors
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.errorContainer
import lhtheme.LhColors
import ui.theme.ThemeColors

/**
 * It is open so the private singletons below can subclass it, and both painters are fixed when
 * each one is built.
 */
open class ImageItemTheme(
    val placeholder: Painter,
    val fallback: Painter,
) {
    companion object {

        @Composable
        @Stable
        fun value(): ImageItemTheme {
            // Matching uses exact string equality, so a flavor that differs only in case falls
            // through to the else branch and throws.
            return when (AppTheme.flavor()) {
                "lh" -> LhTheme
                "sn" -> SnTheme
                "os" -> OsTheme
                "lx" -> LxTheme
                "az" -> AzTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
        }
    }

    /**
     * Each singleton is set up on first use, so its ColorPainters are built once and shared by
     * every later call.
     */
    private object LhTheme : ImageItemTheme(
        placeholder = ColorPainter(
            LhColors.imagePlaceholder
        ),
        fallback = ColorPainter(
            LhColors.imagePlaceholder
        ),
    )

    private object SnTheme : ImageItemTheme(
        placeholder = ColorPainter(
            ColorPalette.errorTone
        ),
        fallback = ColorPainter(
            ColorPalette.errorTone
        ),
    )

    private object OsTheme : ImageItemTheme(
        placeholder = ColorPainter(
            errorContainer
        ),
        fallback = ColorPainter(
            errorContainer
        ),
    )

    private object LxTheme : ImageItemTheme(
        placeholder = ColorPainter(
            ThemeColors.onSurface
        ),
        fallback = ColorPainter(
            ThemeColors.onSurface
        ),
    )

    private object AzTheme : ImageItemTheme(
        placeholder = ColorPainter(
            AppColors.background
        ),
        fallback = ColorPainter(
            AppColors.background
        )
    )
}

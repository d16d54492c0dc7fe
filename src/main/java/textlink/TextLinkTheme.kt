package textlink

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Themes for the [TextLink] composables.
 *
 * @param style The [TextStyle] for the text link.
 * @param inactiveColor The [Color] to apply when the text link is disabled.
 * @param sidePadding The amount of [Dp] padding between the icon and the text.
 * @param textColor The default [Color] of the text.
 * @param iconColor The default [Color] of the icon.
 * @param defaultIconSide The [TextLinkIconSide] to use by default.
 * @param defaultImageSize The Dp size for the icon.
 */
open class TextLinkTheme(
    val style: TextStyle,
    val inactiveColor: Color,
    val sidePadding: Dp,
    val textColor: Color,
    val iconColor: Color,
    val defaultIconSide: TextLinkIconSide,
    val defaultImageSize: Dp,
) {
    companion object {
        /**
         * Get the appropriate theme for the composable.
         *
         * @param size The selected [TextLinkSize].
         */
        @Composable
        fun get(size: TextLinkSize): TextLinkTheme {
            // The app flavor selects the theme family, and size picks the variant within it. Any
            // flavor not listed throws UnsupportedFlavorException, so each new flavor needs a
            // branch here. A new theme object is built on every call, including each recomposition
            // of TextLink.
            return when (AppTheme.flavor()) {
                "az" -> imageThemeFor(size)
                "lh" -> secondaryImageThemeFor(size)
                "lx" -> rightIconThemeFor(size)
                "os" -> largeRightIconThemeFor(size)
                "sn" -> altRightIconThemeFor(size)
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
        }
    }
}

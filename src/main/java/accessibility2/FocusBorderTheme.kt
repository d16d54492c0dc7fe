/*
 * Holds the border colors, widths and corner radius for visibleFocusBorder, and value picks a
 * theme from AppTheme.flavor each time it is read. Unlisted flavors throw
 * UnsupportedFlavorException, and the two corner classes are created anew on each read.
 */
package accessibility2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.BrandColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Flavor dependent theme for [visibleFocusBorder].
 */
open class FocusBorderTheme(
        val activeBorderColor: Color = BrandColors.ActiveBorderColor,
        val defaultBorderColor: Color = Color.Unspecified,
        val defaultBackgroundColor: Color = Color.Unspecified,
        val borderWidth: Dp = 2.dp,
        val boldBorderWidth: Dp = 2.dp,
        open val cornerRadius: Dp = 4.dp
) {
    object DefaultTheme : FocusBorderTheme()
    object StandardTheme : FocusBorderTheme()
    object BaseTheme : FocusBorderTheme()
    /**
     * Because cornerRadius is overridden, the base constructor still receives its 4dp default, but
     * reads return 0dp.
     */
    class SquareCornerTheme(override val cornerRadius: Dp = 0.dp) : FocusBorderTheme()
    class RoundedCornerTheme(override val cornerRadius: Dp = 5.dp) : FocusBorderTheme()

    companion object {
        val value: FocusBorderTheme
            @Composable
            get() = when (AppTheme.flavor) {
                "lh" -> DefaultTheme
                "os" -> StandardTheme
                "az" -> BaseTheme
                "lx" -> SquareCornerTheme()
                "sn" -> RoundedCornerTheme()
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}

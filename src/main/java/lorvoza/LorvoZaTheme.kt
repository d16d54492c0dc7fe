/*
 * Picks a text style and tint color for each app flavor. The composable `value` getter maps
 * `AppTheme.flavor` to one of five data objects, each holding fixed values from its flavor's
 * theme. An unknown flavor code throws instead of falling back to a default.
 */
package lorvoza

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

sealed class LorvoZaTheme(
    val textStyle: TextStyle,
    val tintColor: Color
) {

    companion object {
        /**
         * Callable only during composition. For example, flavor "os" returns OsLorvoZaTheme, while
         * an unlisted code such as "xx" throws UnsupportedFlavorException.
         */
        val value: LorvoZaTheme
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> AzLorvoZaTheme
                "lh" -> LhLorvoZaTheme
                "lx" -> LxLorvoZaTheme
                "os" -> OsLorvoZaTheme
                "sn" -> SnLorvoZaTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }

        /** The current flavor's theme, as [value]. */
        @Composable
        fun defaults(): LorvoZaTheme = value
    }

    data object LhLorvoZaTheme : LorvoZaTheme(
        textStyle = lhtheme.headlineLarge,
        tintColor = lhtheme.secondary
    )

    data object AzLorvoZaTheme : LorvoZaTheme(
        textStyle = aztheme.titleSmall,
        tintColor = aztheme.secondary
    )

    data object LxLorvoZaTheme : LorvoZaTheme(
        textStyle = lxtheme.titleLarge,
        tintColor = lxtheme.secondary
    )

    /**
     * The Lh, Az and Lx objects tint with secondary, but this one tints with inversePrimary.
     */
    data object OsLorvoZaTheme : LorvoZaTheme(
        textStyle = ostheme.titleSmall,
        tintColor = ostheme.inversePrimary
    )

    data object SnLorvoZaTheme : LorvoZaTheme(
        textStyle = sntheme.headlineMedium,
        tintColor = sntheme.tertiaryContainerTone
    )
}

/*
 * Picks the container look for the running app flavor. The composable factory reads
 * AppTheme.flavor and builds the matching subclass from the size and the colour and error flags.
 * Each result is fixed once built, so a change in size or flags needs a new call to value.
 */
package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Each subclass fixes all five properties once, at construction,
 * from size and the two flags.
 */
internal sealed class BasicContainerTheme(
    val contentTextStyle: TextStyle,
    val captionTextStyle: TextStyle,
    val backgroundColor: Color,
    val textColor: Color,
    val errorTextColor: Color,
) {
    internal companion object {
        // Selects the container theme matching the current app flavor.
        @Composable
        fun value(
            size: ContainerSize,
            isColoured: Boolean,
            hasError: Boolean,
        ): BasicContainerTheme {
            // The flavor is matched as an exact string. Any value outside these five throws
            // UnsupportedFlavorException, so a new flavor needs its own branch here.
            return when (AppTheme.flavor) {
                "az" -> SizedBasicContainerStyle(size, isColoured, hasError)
                "sn" -> SnContainerTheme(size, isColoured, hasError)
                "os" -> OsContainerTheme(size, isColoured, hasError)
                "lx" -> LxContainerTheme(size, isColoured, hasError)
                "lh" -> LhContainerTheme(size, isColoured, hasError)
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
        }
    }
}

/*
 * Holds the tint for checkmark list icons and picks the flavor-specific theme object during
 * composition.
 */
package list.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class CheckMarkItemListTheme(val iconTint: Color) {

    companion object {
        val value: CheckMarkItemListTheme
            @Composable
            get() {
                // Each known flavor code maps to one singleton theme; any other code throws
                // UnsupportedFlavorException, so a new flavor needs a branch here.
                return when (AppTheme.flavor()) {
                    "lh" -> LhFlavor
                    "lx" -> LxFlavor
                    "os" -> OsFlavor
                    "az" -> AzFlavor
                    "sn" -> SnFlavor
                    else -> throw UnsupportedFlavorException(AppTheme.flavor())
                }
            }
    }
}

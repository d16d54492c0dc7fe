/*
 * Maps the app's flavor string to fixed divider settings for the rotations card. The private
 * constructor limits instances to the five nested objects. Only SnFlavor differs, with a dashed
 * divider and a 16dp horizontal margin.
 */
package app.rotations2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class RotationsTheme private constructor(val dividerDashed: Boolean, val dividerMarginHorizontal: Dp) {
    object AzFlavor : RotationsTheme(false, 0.dp)

    object LhFlavor : RotationsTheme(false, 0.dp)

    object LxFlavor : RotationsTheme(false, 0.dp)

    object OsFlavor : RotationsTheme(false, 0.dp)

    object SnFlavor : RotationsTheme(true, 16.dp)

    companion object {
        @Composable
        fun get(): RotationsTheme {
            // Any flavor string not listed throws UnsupportedFlavorException during composition,
            // so each new flavor needs its own branch here.
            return when (AppTheme.flavor) {
                "lh" -> LhFlavor
                "sn" -> SnFlavor
                "lx" -> LxFlavor
                "os" -> OsFlavor
                "az" -> AzFlavor
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
        }
    }
}

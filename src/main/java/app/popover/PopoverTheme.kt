/*
 * Holds the colors, text styles, corner radius and action button settings a popover is drawn with.
 * It picks one subclass per build flavor. value() builds a new theme on each call from
 * AppTheme.flavor, and corners stay square unless a subclass passes a radius. Any flavor outside
 * the five listed throws UnsupportedFlavorException, so a new flavor needs its own branch here.
 */
package app.popover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

@OptIn(ExperimentalLhTheme::class)
@Immutable
open class PopoverTheme(
    val backgroundColor: Color,
    val titleTextStyle: TextStyle,
    val messageTextStyle: TextStyle,
    val cornerRadius: Dp = 0.dp,
    val actionButtonConfiguration: ActionButtonConfiguration
) {
    companion object {
        @Composable
        fun value(): PopoverTheme =
            when (AppTheme.flavor) {
                "az" -> AzPopoverTheme()
                "lh" -> LhPopoverTheme()
                "lx" -> LxPopoverTheme()
                "os" -> OsPopoverTheme()
                "sn" -> SnPopoverTheme()
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}

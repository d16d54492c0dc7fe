/*
 * Holds the colours (as Long values), text styles and elevation used by the profile info section,
 * with one subclass per app flavor.
 */
package profileinfo

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

open class ProfileInfoTheme(
    val avatarColor: Long,
    val circleTextStyle: TextStyle,
    val circleTextColor: Long,
    val nameLastNameTextColor: Long,
    val profileInfoBackgroundColor: Long,
    val nameTextStyle: TextStyle,
    val emailTextStyle: TextStyle,
    val milesOverViewBackgroundTop: Long,
    val milesOverViewBackGroundBottom: Long,
    val elevationResId: Int,
    val isColoured: Boolean = false,
) {

    companion object {
        /**
         * Read during composition, each read builds a new theme instance chosen by
         * AppTheme.flavor, and any flavor outside the five listed throws
         * UnsupportedFlavorException.
         */
        val value: ProfileInfoTheme
            @Composable
            get() = when (AppTheme.flavor) {
                "lx" -> LxProfileInfoTheme()
                "lh" -> LhProfileInfoTheme()
                "sn" -> SnProfileInfoTheme()
                "os" -> OsProfileInfoTheme()
                "az" -> ThemeColors()
                else -> throw (UnsupportedFlavorException(AppTheme.flavor))
            }
    }
}

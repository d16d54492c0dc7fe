/*
 * Holds the string resource IDs for the login entry title and bullet list for each app flavor,
 * with one singleton subclass per flavor. The composable current getter picks the subclass from
 * the theme's flavor name.
 */
package app.loginentry

import androidx.compose.runtime.Composable
import app.resources3.ResourceIds
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class LoginEntryStyle(
    val titleResId: Int,
    val bulletItemsResIds: Int,
) {

    companion object {
        // Picks the style matching the flavor name of the current theme
        val current: LoginEntryStyle
            /**
             * Any flavor name other than the five listed throws UnsupportedFlavorException, so a
             * new flavor needs both a new object and a branch here.
             */
            @Composable get() = when (AppTheme.flavor) {
                "os" -> OsStyle
                "lh" -> LhStyle
                "az" -> AzStyle
                "lx" -> LxStyle
                "sn" -> SnStyle
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    object OsStyle : LoginEntryStyle(ResourceIds.loginEntryTitleOs, ResourceIds.loginEntryBulletsOs)

    object LhStyle : LoginEntryStyle(ResourceIds.loginEntryTitleLh, ResourceIds.loginEntryBulletsLh)

    object LxStyle : LoginEntryStyle(ResourceIds.loginEntryTitleLx, ResourceIds.loginEntryBulletsLx)

    object AzStyle : LoginEntryStyle(ResourceIds.loginEntryTitleAz, ResourceIds.loginEntryBulletsAz)

    object SnStyle : LoginEntryStyle(ResourceIds.loginEntryTitleSn, ResourceIds.loginEntryBulletsSn)
}

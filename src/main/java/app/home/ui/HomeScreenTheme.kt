/*
 * Maps the app flavor to the title and optional subtitle string resources for the NorriNo section.
 * get() reads AppTheme.flavor() unless a flavor is passed and returns one of five singleton
 * themes. It throws UnsupportedFlavorException for any other string, so a new flavor needs its own
 * branch here. Only LxHomeScreenTheme has a null subtitleRes, and Az and Lh share the same pair.
 */
package app.home.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.resources3.ResourceIds
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

sealed class HomeScreenTheme(@StringRes val titleRes: Int, @StringRes val subtitleRes: Int?) {
    companion object {
        @Composable
        fun get(flavor: String = AppTheme.flavor()): HomeScreenTheme = when (flavor) {
            "az" -> AzHomeScreenTheme
            "lh" -> LhHomeScreenTheme
            "lx" -> LxHomeScreenTheme
            "os" -> OsHomeScreenTheme
            "sn" -> SnHomeScreenTheme
            else -> throw UnsupportedFlavorException(flavor)
        }
    }

    data object AzHomeScreenTheme : HomeScreenTheme(ResourceIds.norriNoTitle, ResourceIds.norriNoSubtitle)

    data object LhHomeScreenTheme : HomeScreenTheme(ResourceIds.norriNoTitle, ResourceIds.norriNoSubtitle)

    data object LxHomeScreenTheme : HomeScreenTheme(ResourceIds.norriNoTitleLx, null)

    data object OsHomeScreenTheme : HomeScreenTheme(ResourceIds.norriNoTitleOs, ResourceIds.norriNoSubtitleOs)

    data object SnHomeScreenTheme : HomeScreenTheme(ResourceIds.norriNoTitleSn, ResourceIds.norriNoSubtitleSn)
}

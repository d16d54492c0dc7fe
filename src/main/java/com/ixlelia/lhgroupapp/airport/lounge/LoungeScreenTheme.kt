/*
 * Chooses the lounge screen theme for an app flavor. Each of the four objects carries a resource
 * id from ResourceIds, and get maps "lh", "lx", "os" or "sn" to it, reading AppTheme.flavor by
 * default. Any other flavor string throws UnsupportedFlavorException, so get never returns null.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import designsystem.AppTheme
import app.resources3.ResourceIds
import androidx.compose.runtime.Composable
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

sealed class LoungeScreenTheme(val provideDescriptor: Int) {

    data object LHLoungeScreenTheme : LoungeScreenTheme(ResourceIds.lhTheme)
    data object LxLoungeScreenTheme : LoungeScreenTheme(ResourceIds.lxTheme)
    data object OsLoungeScreenTheme : LoungeScreenTheme(ResourceIds.osTheme)
    data object SnLoungeScreenTheme : LoungeScreenTheme(ResourceIds.snTheme)

    companion object {
        @Composable
        fun get(
            flavor: String = AppTheme.flavor,
        ) = when (flavor) {
            "lh" -> LHLoungeScreenTheme
            "lx" -> LxLoungeScreenTheme
            "os" -> OsLoungeScreenTheme
            "sn" -> SnLoungeScreenTheme
            else -> throw UnsupportedFlavorException(flavor)
        }
    }
}

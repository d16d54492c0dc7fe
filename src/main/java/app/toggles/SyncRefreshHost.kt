package app.toggles

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.host.ActivityHost

/**
 * A screen with pull to refresh of the app's data sync.
 */
interface SyncRefreshHost : ActivityHost {
    val syncStateHolder: GlobalSyncStateHolder

    val swipeRefreshLayout: SwipeRefreshLayout
}

package datasync

import allflights.BaseAllFlightsFragment
import app.datasync.DataSyncScreen
import sync2.DataSyncViewRenderer

/**
 * Shows the app's data sync state in a screen's sync status view, for as long as the screen's
 * view lives: in progress while syncing, done when synced, the error icon when a sync failed.
 */
class DataSyncUiController internal constructor(private val renderer: DataSyncViewRenderer) {

    internal fun attach(screen: BaseAllFlightsFragment) {
        screen.dataSyncViewModel.syncStateUi.observe(screen.viewLifecycleOwner) { uiModel ->
            renderer.render(screen.dataSyncView, uiModel.dataSyncState)
        }
    }

    fun attach(screen: DataSyncScreen) {
        screen.presenter.syncStateUi.observe(screen.lifecycleOwner) { uiModel ->
            renderer.render(screen.dataSyncView, uiModel.dataSyncState)
        }
    }
}

/*
 * Maps a data sync state onto the view: both syncing and synced show the content, and only a
 * failed sync shows the error.
 */
package ui.datasync

import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import app.sync.state.DataSyncState
import sync2.DataSyncViewRenderer

class DataSyncStateRenderer : DataSyncViewRenderer {

    override fun render(dataSyncView: DataSyncView, state: DataSyncState) {
        when (state) {
            is DataSyncState.Syncing -> dataSyncView.showContent()
            is DataSyncState.Failed -> dataSyncView.showError()
            is DataSyncState.Synced -> dataSyncView.showContent()
        }
    }
}

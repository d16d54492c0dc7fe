/*
 * Maps each sync state to one DataSyncView call: progress while syncing, error on failure, done
 * once synced.
 */
package sync2

import app.sync.state.DataSyncState
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

internal class DefaultDataSyncViewRenderer : DataSyncViewRenderer {
    override fun render(dataSyncView: DataSyncView, state: DataSyncState) = when (state) {
        is DataSyncState.Syncing -> dataSyncView.showInProgress()
        is DataSyncState.Failed -> dataSyncView.showError()
        is DataSyncState.Synced -> dataSyncView.showDone()
    }
}

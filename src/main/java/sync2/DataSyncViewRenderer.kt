/*
 * Contract for drawing a DataSyncState onto a DataSyncView.
 */
package sync2

import app.sync.state.DataSyncState
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

internal interface DataSyncViewRenderer {
    fun render(dataSyncView: DataSyncView, state: DataSyncState)
}

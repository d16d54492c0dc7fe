/*
 * Screen contract adding its DataSyncViewModel presenter and DataSyncView to ActivityHost.
 */
package app.datasync

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

interface DataSyncScreen : ActivityHost {
    val presenter: DataSyncViewModel

    val dataSyncView: DataSyncView
}

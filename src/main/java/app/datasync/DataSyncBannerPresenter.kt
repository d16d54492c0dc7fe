package app.datasync

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.sync.state.DataSyncState
import com.ixlelia.lhgroupapp.R

/**
 * The banner telling that the data of a [DataSyncBannerHost] could not be synced; shown while the
 * last sync failed and the host's data sync is enabled.
 */
class DataSyncBannerPresenter {

    private lateinit var host: DataSyncBannerHost

    fun bind(host: DataSyncBannerHost) {
        this.host = host
    }

    fun bannerContent(): ComposeView = ComposeView(host.context2).apply {
        setContent {
            val syncState by host.presenter.syncStateUi.observeAsState()
            if (host.isDataSyncEnabled() && syncState?.dataSyncState == DataSyncState.Failed) {
                Text(stringResource(R.string.data_sync_failed_banner))
            }
        }
    }
}

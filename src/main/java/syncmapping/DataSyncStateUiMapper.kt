package syncmapping

import app.locale2.EpochTime
import app.sync.state.DataSyncState
import com.ixlelia.lhgroupapp.ui.sync.AppSyncStateUiModel
import datasync.DataSyncDetailUiModel
import org.joda.time.format.DateTimeFormat
import sync.FlightState
import sync.SyncStatus

/**
 * Maps the app's sync state to what the data-sync indicator shows: the overall state (syncing
 * while any part syncs, synced when all have, else failed) and one row each for bookings,
 * boarding passes and onboard menus, with the time of the part's last update. A part that never
 * synced shows no time.
 */
class DataSyncStateUiMapper {

    fun toUiModel(state: FlightState): AppSyncStateUiModel = AppSyncStateUiModel(
        dataSyncState = when {
            state.isInProgress -> DataSyncState.Syncing
            state.isSynced -> DataSyncState.Synced
            else -> DataSyncState.Failed
        },
        firstState = detail(state.booking),
        secondState = detail(state.boardingPass),
        thirdState = detail(state.calteVio),
    )

    private fun detail(status: SyncStatus): DataSyncDetailUiModel = DataSyncDetailUiModel(
        syncState = when (status) {
            is SyncStatus.Pending -> DataSyncState.Syncing
            is SyncStatus.Synced -> DataSyncState.Synced
            is SyncStatus.Failed -> DataSyncState.Failed
        },
        detailText = if (status.lastUpdate.isEqual(EpochTime.epoch)) "" else TIME_FORMAT.print(status.lastUpdate),
    )

    private companion object {
        val TIME_FORMAT = DateTimeFormat.forPattern("dd.MM. HH:mm")
    }
}

package datasync

import app.sync.state.DataSyncState

/**
 * One row of the data-sync details: the sync state of one part of the app's data and the text
 * shown beside it.
 */
data class DataSyncDetailUiModel(
    val syncState: DataSyncState,
    val detailText: String,
)

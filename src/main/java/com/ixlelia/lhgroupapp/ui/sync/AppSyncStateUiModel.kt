package com.ixlelia.lhgroupapp.ui.sync

import app.sync.state.DataSyncState
import datasync.DataSyncDetailUiModel

/**
 * What the data-sync indicator and its details show: the overall sync state and the three detail
 * rows, in display order.
 */
data class AppSyncStateUiModel(
    val dataSyncState: DataSyncState,
    val firstState: DataSyncDetailUiModel,
    val secondState: DataSyncDetailUiModel,
    val thirdState: DataSyncDetailUiModel,
)

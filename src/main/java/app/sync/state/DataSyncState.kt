package app.sync.state

/**
 * What the data synchronization shown in a DataSyncView is doing: running, finished, or failed.
 */
sealed class DataSyncState {
    data object Syncing : DataSyncState()
    data object Synced : DataSyncState()
    data object Failed : DataSyncState()
}

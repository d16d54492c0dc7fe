package sync

/**
 * The synchronization state of all of the app's data, summed up in one status (Pending while any
 * part syncs, Synced when all have, else Failed).
 */
data class GlobalSyncState(val status: SyncStatus)

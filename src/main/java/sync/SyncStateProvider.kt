package sync

import header.RequestHeader
import header.RequestHeaderProvider

/**
 * The header telling the global synchronization status of the app's data (Pending, Synced or Failed) at the time of a
 * request; Pending while the status is not loaded yet.
 */
class SyncStateProvider(
    private val globalSyncStateInteractor: GlobalSyncStateInteractor,
) : RequestHeaderProvider {

    override fun provideHeader(): RequestHeader =
        RequestHeader(SYNC_STATE, globalSyncStateInteractor.observeGlobalSyncState()
            .map { it.status.javaClass.simpleName }
            .onErrorReturnItem(PENDING)
            .blockingFirst(PENDING))

    private companion object {
        const val SYNC_STATE = "SyncState"
        const val PENDING = "Pending"
    }
}

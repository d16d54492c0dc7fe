/*
 * Answers once whether the latest booking sync state is a failure caused by
 * EntryNotFoundException, so callers can treat a missing booking entry apart from other sync
 * failures.
 */
package datasync.notification

import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import io.reactivex.rxjava3.core.Single
import sync.GetBookingSyncStateInteractor
import sync.SyncStatus

class BookingSyncEntryNotFoundChecker(private val getBookingSyncStateInteractor: GetBookingSyncStateInteractor) {

    fun observeEntryNotFoundError(): Single<Boolean> {
        // Only the first emitted state is read. Pending and Synced give false, and an empty source
        // or any upstream error also ends as false.
        return getBookingSyncStateInteractor.getBookingSyncState().firstOrError()
            .map { bookingSyncState ->
                when (bookingSyncState) {
                    is SyncStatus.Pending -> false
                    is SyncStatus.Synced -> false
                    is SyncStatus.Failed -> isEntryNotFoundError(bookingSyncState)
                }
            }.onErrorReturnItem(false)
    }

    private fun isEntryNotFoundError(bookingSyncState: SyncStatus.Failed) = bookingSyncState.throwable is EntryNotFoundException
}

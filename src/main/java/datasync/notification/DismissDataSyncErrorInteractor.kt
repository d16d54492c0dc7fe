/*
 * Records a user's dismissal of the sync error for a screen; the store write runs only when the
 * returned Completable is subscribed, on the computation scheduler.
 */
package datasync.notification

import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Completable

class DismissDataSyncErrorInteractor(
    private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorStore,
    private val schedulers: DispatcherProvider
) {

    private fun dismiss(screen: Screen) {
        dismissDataSyncErrorDateTimeStore.dismiss(screen)
    }

    fun dismissDataSyncError(screen: Screen): Completable {
        return Completable
            .fromCallable { dismiss(screen) }
            .subscribeOn(schedulers.computation)
    }
}

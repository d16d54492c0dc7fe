/*
 * Decides whether a screen's stored dismissal time is still recent enough to keep the sync error
 * hidden, comparing it with now minus the configured maxAgeSeconds. The check runs lazily on the
 * computation scheduler each time the returned Single is subscribed.
 */
package datasync.notification

import app.config2.RefreshConfig
import app.datetime.CurrentDateTime
import app.datetime.dateTimeToEpochSeconds
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Single

class IsDismissErrorValidInteractor(private val dismissDataSyncErrorDateTimeStore: DismissDataSyncErrorStore,
                                    private val currentDateTimeProvider: CurrentDateTime,
                                    private val techConfig: RefreshConfig,
                                    private val schedulers: DispatcherProvider) {

    fun isDismissErrorValid(screen: Screen): Single<Boolean> {
        return Single
            .fromCallable { isDismissValid(screen) }
            .subscribeOn(schedulers.computation)
    }

    // A dismissal stays valid while it is newer than the configured maximum age.
    private fun isDismissValid(screen: Screen): Boolean {
        val cutoff = getCutoffSeconds()
        // The comparison is strict, so a dismissal exactly at the cutoff is no longer valid. With
        // now at 10000 epoch seconds and maxAgeSeconds 3600, the cutoff is 6400: a dismissal at
        // 6401 is valid and one at 6400 is not.
        return getLastDismissedSeconds(screen) > cutoff
    }

    private fun getLastDismissedSeconds(screen: Screen) =
        dismissDataSyncErrorDateTimeStore.getDismissedAt(screen).dateTimeToEpochSeconds()

    private fun getCutoffSeconds(): Long {
        val maxAgeSeconds = techConfig.maxAgeSeconds
        val cutoff = currentDateTimeProvider.now.minusSeconds(maxAgeSeconds)
        return cutoff.dateTimeToEpochSeconds()
    }

}

package sync

import app.config2.RefreshConfig
import app.datetime.CurrentDateTime
import io.reactivex.rxjava3.core.Single

/**
 * Whether the data's last sync (the earlier of the bookings' and boarding passes' last successes)
 * is older than the configured maximum age.
 */
class LastDataSyncDateInteractor(
    private val lastSyncTimeProvider: LastSyncTimeProvider,
    private val currentDateTimeProvider: CurrentDateTime,
    private val refreshConfig: RefreshConfig,
) {

    fun isDataSyncOutdated(): Single<Boolean> =
        lastSyncTimeProvider.lastSyncTimes()
            .map { it.isBefore(currentDateTimeProvider.now.minusSeconds(refreshConfig.maxAgeSeconds)) }
}

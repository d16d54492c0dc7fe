/*
 * Decides whether synced data is stale. The cutoff is now minus RefreshConfig.intervalSeconds,
 * taken in epoch seconds and multiplied by 1000. A stored elapsed value at or before the cutoff
 * counts as stale, and so does a missing value. For example, with now at 10,000 s and an interval
 * of 3,600 s, the cutoff is 6,400,000 ms.
 */
package app.sync

import app.config2.RefreshConfig
import app.datetime.CurrentDateTime
import app.datetime.dateTimeToEpochSeconds
import app.state.StateListener

class SyncStalenessChecker(
    private val dataSynchronizationEventStore: StateListener,
    private val currentDateTimeProvider: CurrentDateTime,
    private val techConfig: RefreshConfig
) {
    private val staleCutoffMillis: Long
        get() = currentDateTimeProvider.now.minusSeconds(techConfig.intervalSeconds).dateTimeToEpochSeconds() * 1000

    fun isSyncStale(): Boolean = dataSynchronizationEventStore.getElapsedMillis()?.let {
        it <= staleCutoffMillis
    } ?: true
}

/*
 * Stores the Midavia last-seen time as epoch seconds and turns read and write failures into
 * defaults.
 */
package app.midavia

import io.reactivex.rxjava3.core.Completable
import app.preferences.PreferenceStore

/**
 * Holds epoch seconds written by MidaviaInteractor.
 */
private const val lastSeenKey = "MIDAVIA_LAST_SEEN_TIMESTAMP"

class MidaviaPreferences(private val commonPreferences: PreferenceStore) {

    fun getLastSeenTimestamp(): Long {
        // A read error or an empty stream yields 0, which makes ShouldRefreshMidaviaInteractor
        // report that a refresh is due.
        return commonPreferences.getLong(lastSeenKey)
            .onErrorReturnItem(0)
            .blockingFirst(0)
    }

    fun saveLastSeenTimestamp(timestamp: Long): Completable {
        return commonPreferences.putLong(lastSeenKey, timestamp).onErrorComplete()
    }
}

package app.midavia

import Oz.b_2
import app.preferences.PreferenceStore

/**
 * Holds epoch seconds written by MidaviaInteractor.
 */
private const val lastSeenKey = "MIDAVIA_LAST_SEEN_TIMESTAMP"

class MidaviaPreferences(private val commonPreferences: PreferenceStore) {

    fun getLastSeenTimestamp(): Long {
        return commonPreferences.getLong(lastSeenKey)
            .f0(0)
            .d(0)
    }

    fun saveLastSeenTimestamp(timestamp: Long): b_2 {
        return commonPreferences.putLong(lastSeenKey, timestamp).D()
    }
}

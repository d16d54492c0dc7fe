package akamai2

import app.booking.emptyString
import app.preferences.PreferenceStore
import errortracking.AkamaiErrorTrackingData
import errortracking.ErrorTrackingStore

class AkamaiErrorStore(private val commonPreferences: PreferenceStore) : ErrorTrackingStore {
    companion object Key {
        const val REFERENCE_ID_KEY = "AKAMAI_LAST_ERROR_REFERENCE_ID"
        const val TIMESTAMP_KEY = "AKAMAI_LAST_ERROR_DATE"
    }

    /**
     * Returns null unless both values are stored; an empty reference id or a zero timestamp counts
     * as nothing recorded. Blocks the calling thread until both reads complete.
     */
    override fun getData(): AkamaiErrorTrackingData? {
        val refId = commonPreferences.getString(REFERENCE_ID_KEY).onErrorReturnItem(emptyString()).blockingFirst()
        val timestamp = commonPreferences.getLong(TIMESTAMP_KEY).onErrorReturnItem(0L).blockingFirst()

        return if (refId.isNotEmpty() && timestamp != 0L) {
            AkamaiErrorTrackingData(refId, timestamp)
        } else {
            null
        }
    }

    /**
     * The two values are written as separate entries, and getData only returns data once both are
     * set. A null record is written as the empty id and zero timestamp, which getData reads as
     * nothing recorded.
     */
    override fun setData(data: AkamaiErrorTrackingData?) {
        commonPreferences.putString(keyName = REFERENCE_ID_KEY, value = data?.referenceId ?: emptyString())
            .onErrorComplete()
            .blockingAwait()
        commonPreferences.putLong(keyName = TIMESTAMP_KEY, value = data?.utcTimestampMilis ?: 0L)
            .onErrorComplete()
            .blockingAwait()
    }
}

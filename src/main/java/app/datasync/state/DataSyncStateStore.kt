/*
 * Stores one timestamp per sync type in PreferenceStore as a formatted string under a
 * type-specific key, and reads it back as a Flowable. Both directions share one formatter, so
 * anything written is parsed with the same pattern.
 */
package app.datasync.state

import app.locale2.EpochTime
import app.preferences.PreferenceStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DataSyncStateStore(private val commonPreferences: PreferenceStore) {
    /**
     * A parse failure or upstream error emits EpochTime.epoch once, and the stream then completes.
     */
    fun observeDateTime(type: String): Flowable<DateTime> {
        return commonPreferences.getString(preferenceKey(type))
                .map { stringValue -> parseDateTime(stringValue) }
                .onErrorReturnItem(EpochTime.epoch)
    }

    /**
     * Write failures are swallowed, so the returned Completable always completes normally.
     */
    fun saveDateTime(type: String, dateTime: DateTime): Completable {
        val stringValue = formatDateTime(dateTime)
        return commonPreferences.putString(preferenceKey(type), stringValue)
                .onErrorComplete()
    }

    /**
     * The same type string always maps to the same entry, and different types never share one.
     */
    private fun preferenceKey(dataSyncType: String): String {
        return "dataSyncStatePreferences#$dataSyncType"
    }

    private fun formatDateTime(dateTime: DateTime): String {
        return DATE_TIME_FORMATTER.print(dateTime).orEmpty()
    }

    private fun parseDateTime(stringValue: String): DateTime {
        // withOffsetParsed keeps the offset written in the string instead of converting to the
        // default zone.
        return DATE_TIME_FORMATTER.withOffsetParsed().parseDateTime(stringValue)
    }

    companion object {
        private val DATE_TIME_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    }
}

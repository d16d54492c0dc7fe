/*
 * Keeps a set of protection-exception strings and the time it was last saved in preferences,
 * blocking on the reactive preference calls so that callers get plain values. Errors are
 * swallowed: reads fall back to an empty set or epoch zero, and writes complete silently. The
 * current time comes from the lazy provider, resolved at each non-empty save.
 */
package app.config3

import app.preferences.PreferenceStore
import dagger.Lazy
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

class ProtectionExceptionsStore(
    private val commonPreferences: PreferenceStore,
    private val now: Lazy<OffsetDateTime>
) {

    companion object {
        /**
         * Despite its name, this key holds the string set itself, not a date.
         */
        private const val lastRefreshKey = "PROTECTION_EXCEPTIONS_KEY"
        private const val lastRefreshDateKey = "PROTECTION_EXCEPTIONS_LAST_REFRESH_DATE"
    }

    private fun nowMillis() = now.get().toInstant().toEpochMilli()

    private fun Long.toOffsetDateTime(): OffsetDateTime = OffsetDateTime
        .ofInstant(Instant.ofEpochMilli(this), ZoneId.of("UTC"))

    fun getProtectionExceptions(): Set<String> = commonPreferences.getStringSet(lastRefreshKey)
        .onErrorReturnItem(setOf())
        .blockingFirst(setOf())

    /**
     * With nothing stored, or on a read error, this yields epoch zero in UTC.
     */
    fun getLastRefreshDate(): OffsetDateTime = commonPreferences.getLong(lastRefreshDateKey)
        .onErrorReturnItem(0L)
        .blockingFirst(0L)
        .toOffsetDateTime()

    /**
     * Saving an empty set overwrites the stored set but leaves the previous refresh date in place.
     */
    fun saveProtectionExceptions(list: Set<String>) {
        commonPreferences.putStringSet(lastRefreshKey, list)
            .onErrorComplete()
            .blockingAwait()

        // The refresh date is only recorded when there is something stored
        if (list.isNotEmpty()) {
            commonPreferences.putLong(lastRefreshDateKey, nowMillis())
                .onErrorComplete()
                .blockingAwait()
        }
    }
}

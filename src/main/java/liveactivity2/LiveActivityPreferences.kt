/*
 * Stores per-id live activity state (a dismissed flag, a request checksum and a travel status) in
 * PreferenceStore through RxJava, blocking the calling thread until each call finishes. Errors are
 * swallowed: writes complete silently, and reads fall back to false, an empty string or UNKNOWN.
 * Those same values are returned when the store emits nothing.
 */
package liveactivity2

import io.reactivex.rxjava3.functions.Function
import app.preferences.PreferenceStore
import javax.inject.Inject
import liveactivity.TravelStatus

class LiveActivityPreferences @Inject constructor(
    private val commonPreferences: PreferenceStore
) {
    private companion object {
        const val dismissedKey = "LIVE_ACTIVITY_DISMISSED"
        const val checksumKey = "LIVE_ACTIVITY_REQUEST_CHECKSUM"
        const val travelStatusKey = "LIVE_NOTIFICATION_TRAVEL_STATUS"

        // Each stored value is keyed per id: "<key>-<id>".
        fun buildDismissedKey(id: Int) = "$dismissedKey-$id"

        fun buildChecksumKey(id: String) = "$checksumKey-$id"

        fun buildTravelStatusKey(id: Int) = "$travelStatusKey-$id"
    }

    /**
     * Only ever sets the flag to true; no method here clears it.
     */
    fun dismiss(id: Int) {
        commonPreferences
            .putBoolean(buildDismissedKey(id), true)
            .onErrorComplete()
            .blockingAwait()
    }

    fun isDismissed(id: Int): Boolean =
        commonPreferences
            .getBoolean(buildDismissedKey(id))
            .onErrorReturnItem(false)
            .blockingFirst(false)

    fun getChecksum(id: String): String =
        commonPreferences
            .getString(buildChecksumKey(id))
            .onErrorReturnItem("")
            .blockingFirst("")

    fun saveTravelStatus(id: Int, travelStatus: TravelStatus) {
        // Saves the enum name, which getTravelStatus turns back into the enum with valueOf.
        commonPreferences
            .putString(buildTravelStatusKey(id), travelStatus.name)
            .onErrorComplete()
            .blockingAwait()
    }

    fun saveChecksum(id: String, checksum: String) {
        commonPreferences
            .putString(buildChecksumKey(id), checksum)
            .onErrorComplete()
            .blockingAwait()
    }

    /**
     * An unknown stored name makes valueOf throw inside map. onErrorReturnItem turns that error
     * into UNKNOWN, the same result as a missing value.
     */
    fun getTravelStatus(id: Int): TravelStatus =
        commonPreferences
            .getString(buildTravelStatusKey(id))
            .map(TravelStatusParser)
            .onErrorReturnItem(TravelStatus.UNKNOWN)
            .blockingFirst(TravelStatus.UNKNOWN)

    private object TravelStatusParser : Function<String, TravelStatus> {
        override fun apply(it: String): TravelStatus = TravelStatus.valueOf(it)
    }
}

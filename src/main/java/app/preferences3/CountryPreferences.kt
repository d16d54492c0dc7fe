/*
 * Reads and writes the user's country code and the use-system-settings flag through the shared
 * PreferenceStore. Most calls block and replace any failure with a fixed fallback value.
 */
package app.preferences3

import app.preferences.PreferenceStore
import io.reactivex.rxjava3.core.Flowable

class CountryPreferences(private val commonPreferences: PreferenceStore) {

    /**
     * Country selected by the user in settings.
     */
    var countryCode: String
        get() = commonPreferences.getString(countryCodeKey).onErrorReturnItem("xx").blockingFirst("xx")
        set(countryCode) {
            // Blocks the calling thread until the write finishes. onErrorComplete hides a failed
            // write, which the store has already logged.
            commonPreferences.putString(countryCodeKey, countryCode).onErrorComplete().blockingAwait()
        }

    /**
     * A missing key yields "xx" and then the stream completes, so changes saved after that are not
     * observed.
     */
    fun observeCountryCode(): Flowable<String> = commonPreferences
        .getString(countryCodeKey)
        .onErrorReturnItem("xx")
        .onBackpressureLatest()

    fun isUsingSystemSettings(): Boolean =
        commonPreferences.getBoolean(useSystemSettingsKey).onErrorReturnItem(true).blockingFirst(true)

    fun setUseSystemSettings(useSystemSettings: Boolean) {
        commonPreferences.putBoolean(useSystemSettingsKey, useSystemSettings).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val countryCodeKey = "COUNTRY_CODE"
        private const val useSystemSettingsKey = "USE_SYSTEM_SETTINGS"
    }

}

/*
 * Stores two version strings in secure preferences under two fixed keys, as the properties of
 * ConsentPreferences. Each read blocks for the first emitted value and falls back to an empty
 * string on error or no value. Each write starts the put without waiting for it to finish.
 */
package app.consent3

import app.consent4.ConsentPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import security.encryption.SecurePreferences

class ConsentVersionStore(private val securePreferences: SecurePreferences) : ConsentPreferences {

    override var savedPrimary: String
        get() = securePreferences.observe(CONSENT_MANAGER_VERSION_KEY).onErrorReturnItem("").blockingFirst("")
        set(primary) {
            // A blank value is ignored, so assigning "" or spaces leaves the stored version
            // unchanged instead of clearing it.
            if (!primary.isBlank()) {
                securePreferences.put(CONSENT_MANAGER_VERSION_KEY, primary).subscribe()
            }
        }
    override var savedSecondary: String
        get() {
            return securePreferences.observe(PRIVACY_SETTINGS_UI_VERSION_KEY).onErrorReturnItem("").blockingFirst("")
        }
        set(secondary) {
            if (!secondary.isBlank()) {
                securePreferences.put(PRIVACY_SETTINGS_UI_VERSION_KEY, secondary).subscribe()
            }
        }

    companion object {
        private val CONSENT_MANAGER_VERSION_KEY = stringPreferencesKey("CONSENT_MANAGER_VERSION")
        private val PRIVACY_SETTINGS_UI_VERSION_KEY = stringPreferencesKey("PRIVACY_SETTINGS_UI_VERSION")
    }
}

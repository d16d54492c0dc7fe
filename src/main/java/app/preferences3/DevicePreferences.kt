package app.preferences3

import androidx.datastore.preferences.core.stringPreferencesKey
import security.encryption.SecurePreferences

/**
 * Class for generic device preferences. Should be used only for data that is associated with the
 * device rather than the user.
 */
class DevicePreferences(private val securePreferences: SecurePreferences) {

    /**
     * Stored through SecurePreferences, not the common store. A null value is written as an empty
     * string, and the getter uses "" when the stream completes empty.
     */
    var uniqueId: String?
        get() = securePreferences.get(uniqueIdKey).onErrorReturnItem("").blockingFirst("")
        set(uniqueID) {
            securePreferences.put(uniqueIdKey, uniqueID ?: "").onErrorComplete().blockingAwait()
        }

    var pushToken: String?
        get() = securePreferences.get(pushTokenKey).onErrorReturnItem("").blockingFirst("")
        set(token) {
            securePreferences.put(pushTokenKey, token ?: "").onErrorComplete().blockingAwait()
        }

    companion object {
        private val uniqueIdKey = stringPreferencesKey("UNIQUE_ID")
        private val pushTokenKey = stringPreferencesKey("PUSH_TOKEN")
    }
}

/*
 * Reads and writes one boolean flag in shared preferences, and suspends on the Rx results that
 * PreferenceStore returns.
 */
package app.refx

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.PreferenceStore
import kotlinx.coroutines.rx3.await
import app.webviewconfig.AsyncFlagStore

class LogoutUpgradeFlagStore(
    private val commonPreferences: PreferenceStore,
) : AsyncFlagStore {

    /**
     * Takes the first emitted value; an empty stream or a read error both give false.
     */
    override suspend fun readFlag(): Boolean =
        observeFlag(LOGOUT_UPGRADE_FLAG_KEY).first(false).await()

    /**
     * A failed write is not caught here and reaches the caller, unlike a failed read.
     */
    override suspend fun writeFlag(value: Boolean) =
        saveFlag(LOGOUT_UPGRADE_FLAG_KEY, value)

    private fun observeFlag(key: Preferences.Key<String>) =
        commonPreferences.getBoolean(key.name)
            .onErrorReturnItem(false)

    private suspend fun saveFlag(key: Preferences.Key<String>, value: Boolean) {
        commonPreferences.putBoolean(key.name, value).await()
    }

    companion object {
        /**
         * Only the key's name is used, as the preference name.
         */
        private val LOGOUT_UPGRADE_FLAG_KEY =
            stringPreferencesKey("HAS_LOGOUT_AFTER_ACCOUNT_UPGRADE_HAPPENED")
    }
}

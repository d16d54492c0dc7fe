package app.refx

import app.preferences.PreferenceData
import app.preferences.PreferenceKeyFactory
import app.preferences.PreferenceStore
import kotlinx.coroutines.rx3.await
import app.webviewconfig.AsyncFlagStore

class LogoutUpgradeFlagStore(
    private val commonPreferences: PreferenceStore,
) : AsyncFlagStore {

    /**
     * A failed preference read yields false instead of throwing, so callers always get a flag.
     */
    override suspend fun readFlag(): Boolean =
        observeFlag(LOGOUT_UPGRADE_FLAG_KEY).blockingFirst()

    override suspend fun writeFlag(value: Boolean) =
        saveFlag(LOGOUT_UPGRADE_FLAG_KEY, value)

    private fun observeFlag(key: PreferenceData.TypedKey<String>) =
        commonPreferences.getBoolean(key.key)
            .onErrorReturnItem(false)

    /**
     * Suspends until the preference write completes.
     */
    private suspend fun saveFlag(key: PreferenceData.TypedKey<String>, value: Boolean) {
        commonPreferences.putBoolean(key.key, value).await()
    }

    companion object {
        /**
         * This key name is what is persisted; renaming it loses flags already stored.
         */
        private val LOGOUT_UPGRADE_FLAG_KEY =
            PreferenceKeyFactory.stringKey("HAS_LOGOUT_AFTER_ACCOUNT_UPGRADE_HAPPENED")
    }
}

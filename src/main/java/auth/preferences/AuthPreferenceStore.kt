/*
 * Persists sign-in related values in two stores: the recent PNR names and profile email go to
 * securePreferences, while flags and the auth state go to commonPreferences. Every method except
 * clearSession blocks the calling thread on its Rx stream. Read errors fall back to empty strings,
 * false or ordinal 0, and write errors are swallowed. clearSession instead returns a Completable
 * that does nothing until it is subscribed.
 */
package auth.preferences

import app.pnr.RecentPnrData
import app.preferences.PreferenceStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import auth.AuthSession
import auth.AuthState
import auth.RecentProfileCredentials
import io.reactivex.rxjava3.core.Completable
import security.encryption.SecurePreferences

class AuthPreferenceStore(
    private val commonPreferences: PreferenceStore,
    private val securePreferences: SecurePreferences
) :
    AuthSession {

    companion object {
        /**
         * A plain string name, because commonPreferences is addressed by name while
         * securePreferences takes DataStore keys.
         */
        private val authStateKey: String = "AUTH_STATE"
        private val transactionIdKey: Preferences.Key<String> = stringPreferencesKey("TRANSACTION_ID")
        private val transactionIdTimestampKey: Preferences.Key<String> =
            stringPreferencesKey("TRANSACTION_ID_TIMESTAMP")
        private val userCredentialsKey: Preferences.Key<String> = stringPreferencesKey("USER_CREDENTIALS")
        private val recentPnrFirstNameKey: Preferences.Key<String> =
            stringPreferencesKey("RECENT_PNR_FIRST_NAME")
        private val recentPnrLastNameKey: Preferences.Key<String> = stringPreferencesKey("RECENT_PNR_LAST_NAME")
        private val recentProfileEmailKey: Preferences.Key<String> =
            stringPreferencesKey("RECENT_PROFILE_EMAIL_OR_MM_NR")
    }


    /**
     * Each name is the first value the secure store emits. An error or a stream that completes
     * empty yields an empty string, so a missing profile reads as two blank names.
     */
    override fun getProfile(): RecentPnrData {
        return RecentPnrData(
            firstName = securePreferences.observe(recentPnrFirstNameKey).onErrorReturnItem("").blockingFirst(""),
            lastName = securePreferences.observe(recentPnrLastNameKey).onErrorReturnItem("").blockingFirst("")
        )
    }

    override fun setProfile(recentPnrData: RecentPnrData) {
        securePreferences.put(recentPnrFirstNameKey, recentPnrData.firstName).onErrorComplete().blockingAwait()
        securePreferences.put(recentPnrLastNameKey, recentPnrData.lastName).onErrorComplete().blockingAwait()
    }

    override fun clearSession(): Completable {
        // Clearing overwrites the two name fields with empty strings instead of removing them,
        // which getProfile reads the same as never set.
        return Completable.fromAction { clearRecentPnrFields() }
    }

    override fun setRecentProfileCredentials(recentProfileCredentials: RecentProfileCredentials) {
        securePreferences.put(recentProfileEmailKey, recentProfileCredentials.emailOrMMNumber).onErrorComplete().blockingAwait()
    }

    override fun setRememberLogin(earlyAccessUser: Boolean) {
        // Written under the key isAuthenticated reads, so passing true here makes isAuthenticated
        // return true.
        commonPreferences.putBoolean("EARLY_ACCESS_USER", earlyAccessUser).onErrorComplete().blockingAwait()
    }

    override fun isAuthenticated(): Boolean {
        return commonPreferences.getBoolean("EARLY_ACCESS_USER").onErrorReturnItem(false).blockingFirst(false)
    }

    override fun hasProfile(): Boolean {
        return commonPreferences.getBoolean("INTERNAL_BETA_USER").onErrorReturnItem(false).blockingFirst(false)
    }

    override fun getState(): AuthState {
        // The state is stored by ordinal and defaults to 0, the first declared AuthState, so
        // reordering AuthState constants changes what stored values mean.
        return AuthState.values()[commonPreferences.getInt(authStateKey).onErrorReturnItem(0).blockingFirst(0)]
    }

    override fun setState(authState: AuthState) {
        commonPreferences.putInt(authStateKey, authState.ordinal).onErrorComplete().blockingAwait()
    }

    private fun clearRecentPnrFields() {
        securePreferences.put(recentPnrFirstNameKey, "").onErrorComplete().blockingAwait()
        securePreferences.put(recentPnrLastNameKey, "").onErrorComplete().blockingAwait()
    }
}

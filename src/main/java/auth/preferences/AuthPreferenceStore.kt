package auth.preferences

import app.pnr.RecentPnrData
import app.preferences.PreferenceStore
import app.preferences.keys.PreferenceData
import app.preferences.keys.PreferenceKeyFactory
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
        private val authStateKey: String = "AUTH_STATE"
        private val transactionIdKey: PreferenceData.TypedKey<String> = PreferenceKeyFactory.stringKey("TRANSACTION_ID")
        private val transactionIdTimestampKey: PreferenceData.TypedKey<String> =
            PreferenceKeyFactory.stringKey("TRANSACTION_ID_TIMESTAMP")
        private val userCredentialsKey: PreferenceData.TypedKey<String> = PreferenceKeyFactory.stringKey("USER_CREDENTIALS")
        private val recentPnrFirstNameKey: PreferenceData.TypedKey<String> =
            PreferenceKeyFactory.stringKey("RECENT_PNR_FIRST_NAME")
        private val recentPnrLastNameKey: PreferenceData.TypedKey<String> = PreferenceKeyFactory.stringKey("RECENT_PNR_LAST_NAME")
        private val recentProfileEmailKey: PreferenceData.TypedKey<String> =
            PreferenceKeyFactory.stringKey("RECENT_PROFILE_EMAIL_OR_MM_NR")
    }


    override fun getProfile(): RecentPnrData {
        return RecentPnrData(
            firstName = securePreferences.observe(recentPnrFirstNameKey).f0("").d(""),
            lastName = securePreferences.observe(recentPnrLastNameKey).f0("").d("")
        )
    }

    override fun setProfile(recentPnrData: RecentPnrData) {
        securePreferences.put(recentPnrFirstNameKey, recentPnrData.firstName).D().k()
        securePreferences.put(recentPnrLastNameKey, recentPnrData.lastName).D().k()
    }

    /**
     * Only the recent PNR names are reset; auth state, early-access flag and recent profile email
     * are left as they are.
     */
    override fun clearSession(): Completable {
        return Completable.fromAction { clearRecentPnrFields() }
    }

    override fun setRecentProfileCredentials(recentProfileCredentials: RecentProfileCredentials) {
        securePreferences.put(recentProfileEmailKey, recentProfileCredentials.emailOrMMNumber).D().k()
    }

    override fun setRememberLogin(earlyAccessUser: Boolean) {
        commonPreferences.putBoolean("EARLY_ACCESS_USER", earlyAccessUser).D().k()
    }

    override fun isAuthenticated(): Boolean {
        return commonPreferences.getBoolean("EARLY_ACCESS_USER").f0(false).d(false)
    }

    /**
     * Only read here; this class never writes INTERNAL_BETA_USER.
     */
    override fun hasProfile(): Boolean {
        return commonPreferences.getBoolean("INTERNAL_BETA_USER").f0(false).d(false)
    }

    override fun getState(): AuthState {
        // The stored ordinal indexes AuthState.values(); a missing value reads as 0, the first
        // constant, and the value must stay within the constant count.
        return AuthState.values()[commonPreferences.getInt(authStateKey).f0(0).d(0)]
    }

    override fun setState(authState: AuthState) {
        // Persisted as the ordinal, so reordering AuthState constants changes what previously
        // saved states load as.
        commonPreferences.putInt(authStateKey, authState.ordinal).D().k()
    }

    /**
     * Empty strings are written rather than keys removed, so getProfile then returns the same
     * empty names as when nothing was ever stored.
     */
    private fun clearRecentPnrFields() {
        securePreferences.put(recentPnrFirstNameKey, "").D().k()
        securePreferences.put(recentPnrLastNameKey, "").D().k()
    }
}

/*
 * Persists the OneID SSO, access and refresh tokens, each as a value plus an expiry, together with
 * the customer id, in SecurePreferences. Reads are either synchronous properties or Single streams
 * that take the first stored value of each key. Writes are chained with andThen, so each key is
 * written only after the previous write completes. The customer id is also kept in cachedUcid: it
 * is loaded on the first read, replaced on save and reset when tokens are cleared.
 */
package app.session

import app.booking.Hashes
import androidx.datastore.preferences.core.stringPreferencesKey
import auth.tokens.AccessToken
import auth.tokens.RefreshToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import oneid.OneIdToken
import profile2.UniqueCustomerId
import security.encryption.SecurePreferences

/**
 * Stores OneID tokens in secure preferences and keeps the UCID cached in memory.
 */
internal class SessionTokenStore(
    private val securePreferences: SecurePreferences
) : OneIdTokensStore {

    /**
     * Null until the first read or save. After clearTokens it holds an id built from
     * Hashes.emptyString() rather than null, so ucid then returns that value without reading
     * preferences.
     */
    private var cachedUcid: UniqueCustomerId? = null

    override val accessToken: AccessToken
        get() = AccessToken(
            value = securePreferences.getString(accessTokenKey),
            validityTimestamp = securePreferences.getLong(accessTokenExpiresOnKey)
        )

    /**
     * Waits for the first emission of both the token and its expiry, then pairs them. It fails if
     * either stream completes without emitting.
     */
    override fun observeAccessToken(): Single<AccessToken> = Single.zip(
        securePreferences.observeString(accessTokenKey).firstOrError(),
        securePreferences.observeLong(accessTokenExpiresOnKey).firstOrError()
    ) { token: String, expiresOn: Long ->
        AccessToken(token, expiresOn)
    }

    override val ucid: UniqueCustomerId
        get() {
            val current = cachedUcid
            // Uses the cached id when present, otherwise reads preferences and fills the cache.
            return if (current != null) current else loadUcid()
        }

    override fun observeRefreshToken(): Single<RefreshToken> = Single.zip(
        securePreferences.observeString(refreshTokenKey).firstOrError(),
        securePreferences.observeLong(refreshTokenExpiresOnKey).firstOrError()
    ) { token: String, expiresOn: Long ->
        RefreshToken(token, expiresOn)
    }

    override val udhSsoToken: OneIdToken
        get() = OneIdToken(
            value = securePreferences.getString(udhSsoTokenKey),
            validityTimestamp = securePreferences.getLong(udhSsoTokenExpiresOnKey)
        )

    /**
     * Overwrites every key in sequence instead of removing it. If any write fails, the remaining
     * writes and the cache reset are skipped.
     */
    override fun clearTokens(): Completable =
        securePreferences.putString(udhSsoTokenKey, "")
            .andThen(securePreferences.putLong(udhSsoTokenExpiresOnKey, 0L))
            .andThen(securePreferences.putString(ucidTokenKey, ""))
            .andThen(securePreferences.putString(accessTokenKey, ""))
            .andThen(securePreferences.putLong(accessTokenExpiresOnKey, 0L))
            .andThen(securePreferences.putString(refreshTokenKey, ""))
            .andThen(securePreferences.putLong(refreshTokenExpiresOnKey, 0L))
            .andThen(Completable.fromAction { resetUcidCache() })

    /**
     * The cache changes only after the preference write completes, so a failed write leaves the
     * previous cached id in place.
     */
    override fun saveUcid(ucid: UniqueCustomerId): Completable =
        securePreferences.putString(ucidTokenKey, ucid.value)
            .andThen(Completable.fromAction { storeUcid(ucid) })

    /**
     * Writes the value, then the expiry. If the second write fails, the new value stays paired
     * with the old expiry.
     */
    override fun saveUdhSsoToken(udhSsoToken: OneIdToken): Completable =
        securePreferences.putString(udhSsoTokenKey, udhSsoToken.value)
            .andThen(securePreferences.putLong(udhSsoTokenExpiresOnKey, udhSsoToken.validityTimestamp))

    override fun saveAccessToken(accessToken: AccessToken): Completable =
        securePreferences.putString(accessTokenKey, accessToken.value)
            .andThen(securePreferences.putLong(accessTokenExpiresOnKey, accessToken.validityTimestamp))

    override fun saveRefreshToken(refreshToken: RefreshToken): Completable =
        securePreferences.putString(refreshTokenKey, refreshToken.value)
            .andThen(securePreferences.putLong(refreshTokenExpiresOnKey, refreshToken.validityTimestamp))

    private fun resetUcidCache() {
        cachedUcid = UniqueCustomerId(Hashes.emptyString())
    }

    private fun loadUcid(): UniqueCustomerId {
        val value = securePreferences.getString(ucidTokenKey)
        val ucid = UniqueCustomerId(value)
        cachedUcid = ucid.copy()
        return ucid
    }

    private fun storeUcid(ucid: UniqueCustomerId) {
        cachedUcid = ucid.copy()
    }

    companion object {
        /**
         * These names identify the stored entries, so renaming one leaves data saved under the old
         * name unread.
         */
        private val udhSsoTokenKey = stringPreferencesKey("UDH_SSO_TOKEN")
        private val udhSsoTokenExpiresOnKey = stringPreferencesKey("UDH_SSO_TOKEN_EXPIRES_ON")
        private val ucidTokenKey = stringPreferencesKey("UCID_TOKEN")
        private val accessTokenKey = stringPreferencesKey("ACCESS_TOKEN")
        private val accessTokenExpiresOnKey = stringPreferencesKey("ACCESS_TOKEN_EXPIRES_ON")
        private val refreshTokenKey = stringPreferencesKey("REFRESH_TOKEN")
        private val refreshTokenExpiresOnKey = stringPreferencesKey("REFRESH_TOKEN_EXPIRES_ON")
    }
}

/*
 * Implements the AuthRepository token operations over the UDH and OneID endpoints and the local
 * token store. Saving a session writes the UDH SSO token, then the customer ID, then the access
 * token, and the refresh token follows when refreshing. The read methods build their AuthState
 * values from what the store currently holds.
 */
package app.auth

import app.auth.token.OneIdTokenApi
import app.auth.token.UdhTokenApi
import app.session.OneIdConfig
import app.session.OneIdTokensStore
import auth.tokens.AccessToken
import auth.tokens.AuthState
import auth.tokens.RefreshToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import oneid.OneIdToken
import oneid.api.OneIdApi
import profile2.UniqueCustomerId
import time.CurrentTimestampProvider

/**
 * OneID tokens: exchanged and refreshed with the OneID token endpoints, kept in [OneIdTokensStore].
 * Validity timestamps are in seconds since the epoch: now plus the expires_in of the answer.
 */
class OneIdTokensRepository(
    private val oneIdTokenApi: OneIdTokenApi,
    private val udhTokenApi: UdhTokenApi,
    private val oneIdApi: OneIdApi,
    private val oneIdTokensStore: OneIdTokensStore,
    private val oneIdConfig: OneIdConfig,
    private val currentTimestampProvider: CurrentTimestampProvider,
) : AuthRepository {

    /**
     * The access token goes to the UDH endpoint with the Bearer prefix. rxSingle turns the
     * suspending call into a Single that runs on subscription.
     */
    override fun requestOneIdToken(accessAndRefreshTokens: AuthState.AccessAndRefreshTokens): Single<OneIdToken> =
        rxSingle { udhTokenApi.refreshToken(BEARER_SCHEME + accessAndRefreshTokens.accessToken.value) }
            .map { response -> OneIdToken(response.accessToken, validUntil(response.expiresIn)) }

    /**
     * Revokes the stored refresh token on the server; the local tokens stay until clearSession.
     */
    override fun logout(): Completable =
        oneIdTokensStore.observeRefreshToken()
            .flatMapCompletable { refreshToken ->
                oneIdApi.revokeToken(refreshToken.value, REFRESH_TOKEN_HINT, oneIdConfig.clientId)
            }

    /**
     * The saves run in sequence, so if one fails the later ones are not attempted. The stored
     * refresh token is left untouched.
     */
    override fun login(
        udhSsoToken: OneIdToken, ucid: UniqueCustomerId,
        accessToken: AccessToken
    ): Completable =
        oneIdTokensStore.saveUdhSsoToken(udhSsoToken)
            .andThen(oneIdTokensStore.saveUcid(ucid))
            .andThen(oneIdTokensStore.saveAccessToken(accessToken))

    /**
     * The refresh token is written only after all three saves of login have completed.
     */
    override fun refreshSession(
        udhSsoToken: OneIdToken, ucid: UniqueCustomerId,
        accessToken: AccessToken,
        refreshToken: RefreshToken
    ): Completable =
        login(udhSsoToken, ucid, accessToken)
            .andThen(oneIdTokensStore.saveRefreshToken(refreshToken))

    override fun clearSession(): Completable = oneIdTokensStore.clearTokens()

    /**
     * Emits once both stored tokens are available and fails if either read fails. The customer ID
     * is read from the store when zip combines the two.
     */
    override fun observeAccessToken(): Single<AuthState.AccessAndRefreshTokens> =
        Single.zip(
            oneIdTokensStore.observeAccessToken(),
            oneIdTokensStore.observeRefreshToken()
        ) { accessToken, refreshToken ->
            AuthState.AccessAndRefreshTokens(oneIdTokensStore.ucid, accessToken, refreshToken)
        }

    /**
     * The SSO token is taken from the store at the moment this map runs.
     */
    override fun observeTokenState(): Single<AuthState.OneIdProfile> =
        observeAccessToken().map { tokens ->
            AuthState.OneIdProfile(oneIdTokensStore.udhSsoToken, tokens.ucid, tokens.accessToken, tokens.refreshToken)
        }

    /**
     * A refresh token in the answer replaces the stored value and keeps its validity.
     */
    override fun refreshAccessToken(refreshToken: RefreshToken): Completable =
        oneIdTokenApi.refreshToken(REFRESH_TOKEN_GRANT, refreshToken.value, oneIdConfig.clientId)
            .flatMapCompletable { response ->
                val saveAccessToken = oneIdTokensStore.saveAccessToken(
                    AccessToken(response.accessToken, validUntil(response.expiresIn))
                )
                val newRefreshToken = response.refreshToken
                // A null or empty refresh token in the answer keeps the stored one. For example,
                // an answer carrying "abc" saves a copy of the passed token with that value.
                if (newRefreshToken.isNullOrEmpty()) {
                    saveAccessToken
                } else {
                    saveAccessToken.andThen(oneIdTokensStore.saveRefreshToken(refreshToken.copy(value = newRefreshToken)))
                }
            }

    /**
     * For example, now = 1000 and expires_in = 3600 give 4600. A missing expires_in gives 1000, so
     * the token counts as expiring at once.
     */
    private fun validUntil(expiresIn: Long?): Long =
        currentTimestampProvider.currentTimestamp() + (expiresIn ?: 0L)

    /**
     * These are form values of the OAuth token requests: the grant type for refreshing and the
     * type hint for revocation.
     */
    private companion object {
        const val BEARER_SCHEME = "Bearer "
        const val REFRESH_TOKEN_GRANT = "refresh_token"
        const val REFRESH_TOKEN_HINT = "refresh_token"
    }
}

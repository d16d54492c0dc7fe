package app.auth

import auth.tokens.AccessToken
import auth.tokens.AuthState
import auth.tokens.RefreshToken
import oneid.OneIdToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import profile2.UniqueCustomerId

/**
 * Interface for Auth Repository
 */
interface AuthRepository {
    /**
     * Obtain a OneID token for the given tokens
     *
     * @param accessAndRefreshTokens registered authTokens
     */
    fun requestOneIdToken(accessAndRefreshTokens: AuthState.AccessAndRefreshTokens): Single<OneIdToken>

    /**
     * Log out
     */
    fun logout(): Completable

    /**
     * Login with the [udhSsoToken], the customer's [ucid] and the [accessToken]
     */
    fun login(
        udhSsoToken: OneIdToken, ucid: UniqueCustomerId,
        accessToken: AccessToken
    ): Completable

    /**
     * Login with the [udhSsoToken], the customer's [ucid], the [accessToken] and the [refreshToken]
     */
    fun refreshSession(
        udhSsoToken: OneIdToken, ucid: UniqueCustomerId,
        accessToken: AccessToken,
        refreshToken: RefreshToken
    ): Completable

    /**
     * Clear current session
     */
    fun clearSession(): Completable

    /**
     * Returns the access and refresh tokens
     */
    fun observeAccessToken(): Single<AuthState.AccessAndRefreshTokens>

    /**
     * Returns the OneID profile state
     */
    fun observeTokenState(): Single<AuthState.OneIdProfile>

    /**
     * Request access token
     */
    fun refreshAccessToken(refreshToken: RefreshToken): Completable
}

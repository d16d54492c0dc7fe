package app.session

import auth.tokens.AccessToken
import auth.tokens.RefreshToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import oneid.OneIdToken
import profile2.UniqueCustomerId

/**
 * Keeps the OneID session tokens: the UDH SSO token, the access and refresh tokens and the UCID.
 */
interface OneIdTokensStore {

    val accessToken: AccessToken

    fun observeAccessToken(): Single<AccessToken>

    val ucid: UniqueCustomerId

    fun observeRefreshToken(): Single<RefreshToken>

    val udhSsoToken: OneIdToken

    fun clearTokens(): Completable

    fun saveUcid(ucid: UniqueCustomerId): Completable

    fun saveUdhSsoToken(udhSsoToken: OneIdToken): Completable

    fun saveAccessToken(accessToken: AccessToken): Completable

    fun saveRefreshToken(refreshToken: RefreshToken): Completable
}

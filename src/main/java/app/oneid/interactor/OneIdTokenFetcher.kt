/*
 * Refreshes the repository session from a OneIdProfile, passing its four fields straight to
 * refreshSession. Errors reach the caller unmapped and unreported.
 */
package app.oneid.interactor

import app.auth.AuthRepository
import auth.tokens.AuthState
import io.reactivex.rxjava3.core.Completable

class OneIdTokenFetcher(
    private val oneIdTokensRepository: AuthRepository,
) {
    fun fetchToken(authParameters: AuthState.OneIdProfile): Completable {
        return oneIdTokensRepository.refreshSession(
            udhSsoToken = authParameters.udhSsoToken,
            ucid = authParameters.ucid,
            accessToken = authParameters.accessToken,
            refreshToken = authParameters.refreshToken,
        )
    }
}

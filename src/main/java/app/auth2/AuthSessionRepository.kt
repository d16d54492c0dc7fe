/*
 * Implements AuthRepository mostly by delegation: authentication goes to the OneID token fetcher,
 * token refresh goes to the refresh interactor, PNR verification goes to the PNR data fetcher and
 * PNR clearing goes to AuthActions.logout. The class adds logic of its own in only two places. One
 * is the parameter check in authenticate. The other is the two-step profile logout, which first
 * ends the OneID session, then sets the auth state store to logged out and logs the outcome of
 * that second step.
 */
package app.auth2

import auth.AuthActions
import auth.AuthRepository
import auth3.AuthProvider
import auth.tokens.AuthState
import app.pnr.Pnr
import app.session.OneIdTokenType
import app.oneid.interactor.LogoutOneIdProfileInteractor
import app.oneid.interactor.OneIdRefreshTokenInteractor
import app.oneid.interactor.OneIdTokenFetcher
import auth.action.AuthAction
import app.auth.pnr.PnrDataFetcher
import logging.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AuthSessionRepository(
    private val authStateStore: AuthProvider,
    private val authPnrVerifier: PnrDataFetcher,
    private val authPnrDataPersister: AuthActions,
    private val authenticateOneIdProfileInteractor: OneIdTokenFetcher,
    private val refreshOneIdTokensInteractor: OneIdRefreshTokenInteractor,
    private val logoutOneIdProfileInteractor: LogoutOneIdProfileInteractor
) : AuthRepository {

    /**
     * Only OneIdProfile parameters are accepted. Any other AuthState is passed to Completable.error rather
     * than thrown, and the exception message carries the rejected parameters.
     */
    override fun authenticate(authParameters: AuthState): Completable {
        return if(authParameters is AuthState.OneIdProfile) {
            // The is-check smart-casts authParameters, so the private helper can require the
            // OneIdProfile type.
            authenticateWithParameters(authParameters)
        } else {
            Completable.error(RuntimeException("Invalid auth parameters $authParameters"))
        }
    }

    override fun refreshToken(refreshTokenType: OneIdTokenType): Single<String> {
        // This when is an expression with no else, so it compiles only while these two cases cover
        // every OneIdTokenType, and both are passed unchanged to the refresh interactor.
        return when(refreshTokenType) {
            OneIdTokenType.ONE_ID_UDH_SSO_TOKEN, OneIdTokenType.ONE_ID_ACCESS_TOKEN -> refreshOneIdTokensInteractor.refreshToken(refreshTokenType)
        }
    }

    private fun authenticateWithParameters(authParameters: AuthState.OneIdProfile): Completable {
        return authenticateOneIdProfileInteractor.fetchToken(authParameters)
    }

    override fun clearPnrData(): Completable {
        return authPnrDataPersister.logout()
    }

    override fun logoutProfile(): Completable {
        // andThen subscribes to the state reset only after the OneID logout completes. If that
        // logout fails, the auth state stays as it was and the error reaches the caller without
        // passing through the logging below.
        return logoutOneIdProfileInteractor.logout().andThen(logoutProfileWithStateReset())
    }

    /**
     * Sends AuthAction.Logout to the store, which AuthStateStoreImpl turns into UNAUTHENTICATED,
     * stored and then emitted.
     */
    private fun logoutProfileWithStateReset() = authStateStore
        .performAuthAction(AuthAction.Logout)
        .doOnComplete(::logLogoutSuccess)
        .doOnError(::logLogoutError)

    override fun verifyPnr(pnrData: Pnr): Single<Pnr> {
        return authPnrVerifier.fetchPnrData(pnrData)
    }

    private fun logLogoutSuccess() {
        Logger.log("Logout Profile successfully")
    }

    private fun logLogoutError(it: Throwable) {
        Logger.log("Error when app logout Profile : ${it.localizedMessage}")
    }
}

package app.auth.pnr

import app.auth.AuthPnrDataProvider
import auth.AuthStateStream
import io.reactivex.rxjava3.core.Single

/**
 * Tells whether a PNR session has lost its last stored booking, so nobody is signed in any more.
 */
class AuthPnrEmptyChecker(
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val authStateProvider: AuthStateStream,
) {
    fun isNoPnrAndNotLoggedIn(): Single<Boolean> =
        authPnrDataProvider.getAllPnrData()
            .firstOrError()
            .map { pnrs -> pnrs.isEmpty() && authStateProvider.isPnr }
}

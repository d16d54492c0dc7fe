package auth

import app.pnr.Pnr
import app.session.OneIdTokenType
import auth.tokens.AuthState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Signs profiles and PNRs in and out and refreshes the session tokens.
 */
interface AuthRepository {

  fun authenticate(authParameters: AuthState): Completable

  fun refreshToken(refreshTokenType: OneIdTokenType): Single<String>

  fun clearPnrData(): Completable

  fun logoutProfile(): Completable

  fun verifyPnr(pnrData: Pnr): Single<Pnr>
}

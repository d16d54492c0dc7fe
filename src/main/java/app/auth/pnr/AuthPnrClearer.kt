/*
 * Exposes the injected AuthActions' logout as the PNR-clearing Completable.
 */
package app.auth.pnr

import auth.AuthActions
import io.reactivex.rxjava3.core.Completable

class AuthPnrClearer(
  private val authPnrPersister: AuthActions
) {
  fun clearAuthPnr(): Completable =
      authPnrPersister.logout()
}

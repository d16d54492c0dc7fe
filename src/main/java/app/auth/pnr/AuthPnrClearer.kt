package app.auth.pnr

import auth.AuthActions
import io.reactivex.Completable

class AuthPnrClearer(
  private val authPnrPersister: AuthActions
) {
  /**
   * Clearing is delegated entirely to AuthActions.logout.
   */
  fun clearAuthPnr(): Completable =
      authPnrPersister.logout()
}

/*
 * Logs the PNR session out when AuthPnrEmptyChecker.isNoPnrAndNotLoggedIn emits true, and hands
 * the logout itself to LogoutPnrInteractor.
 */
package app.auth.pnr

import io.reactivex.rxjava3.core.Completable

class AutoLogoutPnrInteractor(
  private val shouldAutoLogoutPnrInteractor: AuthPnrEmptyChecker,
  private val logoutPnrInteractor: LogoutPnrInteractor
) {


  private fun buildLogout(): Completable = logoutPnrInteractor.logoutPnr()

  fun executeAutoLogout(): Completable {
    // A true value runs the full logoutPnr chain, and a false value completes without touching any
    // state; buildLogout is invoked only inside that branch.
    return shouldAutoLogoutPnrInteractor.isNoPnrAndNotLoggedIn()
      .flatMapCompletable { shouldLogout ->
        if (shouldLogout) buildLogout() else Completable.complete()
      }
  }
}

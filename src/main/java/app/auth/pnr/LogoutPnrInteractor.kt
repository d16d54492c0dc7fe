/*
 * Runs the PNR logout as one sequential Completable: it clears PNR data in AuthRepository, clears
 * the DatabaseCache, then dispatches AuthAction.Logout to AuthProvider, logging the start, success
 * or failure.
 */
package app.auth.pnr

import auth.action.AuthAction
import auth.AuthRepository
import app.cache2.DatabaseCache
import logging.Logger
import auth3.AuthProvider
import io.reactivex.rxjava3.core.Completable

class LogoutPnrInteractor(
  private val authenticateManager: AuthRepository,
  private val appStateCleaner: DatabaseCache,
  private val authStateStore: AuthProvider
) {
  private fun clearAuthState(): Completable {
    return authStateStore.performAuthAction(AuthAction.Logout)
  }

  private fun logLogoutStarted() {
    Logger.log("Logout Pnr started.")
  }

  private fun logLogoutSuccess() {
    Logger.log("Logout Pnr successfully")
  }

  fun logoutPnr(): Completable {
    // fromCallable defers the start log until subscription. Each andThen step starts only after
    // the previous one completes, so a failure skips the remaining clears and reaches doOnError,
    // which logs it and still passes the error on.
    return Completable.fromCallable { logLogoutStarted() }
      .andThen(authenticateManager.clearPnrData())
      .andThen(appStateCleaner.clear())
      .andThen(clearAuthState())
      .doOnComplete { logLogoutSuccess() }
      .doOnError { throwable -> Logger.error("Error when app logout Pnr : ${throwable.localizedMessage}") }
  }
}

/*
 * Logs out a profile as a single Completable. The steps run strictly in order: log, profile
 * logout, clear PNR data, clear session, clear the app cache, then getPnrDataStatus. A failure
 * skips every later step.
 */
package app.auth4

import auth.AuthRepository
import auth3.AuthProvider
import app.cache2.DatabaseCache
import logging.Logger
import app.pnr3.PnrCredentialsProvider
import sessionstate.SessionCleanupAction
import io.reactivex.rxjava3.core.Completable

internal class ProfileLogoutUseCase(
    private val authenticateManager: AuthRepository,
    private val appStateCleaner: DatabaseCache,
    private val authStateStore: AuthProvider,
    private val pnrsToTransferRepository: PnrCredentialsProvider,
): SessionCleanupAction {

    /**
     * fromCallable defers the log until subscription. The Completables passed to andThen, by
     * contrast, are created when invoke runs.
     */
    override fun invoke(): Completable = Completable
        .fromCallable { logLogoutStarted() }
        .andThen(authenticateManager.logoutProfile())
        .andThen(authenticateManager.clearPnrData())
        .andThen(clearAuthStateOnLogout())
        .andThen(appStateCleaner.clear())
        .andThen(clearPnrs())

    private fun logLogoutStarted() {
        Logger.info("Logout Profile started.")
    }

    private fun clearPnrs(): Completable = pnrsToTransferRepository.getPnrDataStatus()

    private fun clearAuthStateOnLogout(): Completable = authStateStore.clearSession()
}

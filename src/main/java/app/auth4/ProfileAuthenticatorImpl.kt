/*
 * Signs in a profile and then runs the follow-up steps in a fixed order: authenticate, transfer
 * cached PNR data, clear app state, run the Profile auth action, and persist the recent
 * credentials. andThen starts each step only after the previous one completes. An error stops the
 * remaining steps and reaches the subscriber. Only errors from the authenticate step are logged
 * here.
 */
package app.auth4

import auth.RecentProfileCredentials
import auth.action.AuthAction
import auth.AuthRepository
import auth.tokens.AuthState
import auth3.AuthProvider
import auth3.RecentProfileAuthenticator
import app.cache2.Clearable
import app.cache2.DatabaseCache
import logging.Logger
import app.auth.AuthPnrDataProvider
import app.pnr3.PnrCredentialsProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

class ProfileAuthenticatorImpl(
    private val authenticateManager: AuthRepository,
    private val recentProfileCredentialsPersister: RecentProfileAuthenticator,
    private val appStateCleaner: DatabaseCache,
    private val taskInBackgroundCleaner: Clearable,
    private val authStateStore: AuthProvider,
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val pnrsToTransferRepository: PnrCredentialsProvider,
) : ProfileAuthenticator {

    override fun authenticate(authParameters: AuthState): Completable {
        // Runs as soon as authenticate is called, before subscription, together with the start
        // log. Both therefore happen even if the returned Completable is never subscribed.
        taskInBackgroundCleaner.clear()
        logAuthenticateStarted()
        // The Completables passed to andThen are created now, when authenticate is called. andThen
        // subscribes to each one only after the one before it completes.
        return authenticateManager.authenticate(authParameters)
            .doOnError(AuthErrorLogger)
            .doOnComplete { logAuthenticated() }
            .andThen(transferPnrs())
            .andThen(appStateCleaner.clear())
            .andThen(clearAuthState())
            .andThen(persistProfileCredentials(authParameters))
    }

    private fun logAuthenticated() {
        Logger.info("Profile successfully authenticated")
    }

    /**
     * Performs the Profile auth action on the store rather than clearing it directly.
     */
    private fun clearAuthState(): Completable = authStateStore.performAuthAction(AuthAction.Profile)

    private fun logAuthenticateStarted() {
        Logger.info("Authenticate by profile started.")
    }

    /**
     * Only ProfileCredentials are remembered, with emailOrMMNumber stored.
     * Every other state completes immediately.
     */
    private fun persistProfileCredentials(profileCredentials: AuthState): Completable = when (profileCredentials) {
        is AuthState.ProfileCredentials -> recentProfileCredentialsPersister.loginWithRecentProfile(
            RecentProfileCredentials(
                emailOrMMNumber = profileCredentials.emailOrMMNumber
            )
        )
        else -> Completable.complete()
    }

    /**
     * Shared consumer for doOnError. It only logs, so the error still continues downstream.
     */
    object AuthErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) = logError(error)

        private fun logError(error: Throwable) {
            Logger.error("Profile error when trying to authenticate ${error.localizedMessage}")
        }
    }

    /**
     * firstOrError takes the first emission of cached PNR data, or fails if the source completes
     * empty. That data is then handed to fetchPnrData.
     */
    private fun transferPnrs(): Completable {
        return authPnrDataProvider.getAllPnrData()
            .firstOrError()
            .flatMapCompletable { pnrsInCache ->
                pnrsToTransferRepository.fetchPnrData(pnrsInCache)
            }
    }
}

/*
 * Stores the last used profile credentials in auth preferences on the disk IO scheduler. The write
 * is wrapped in a Completable. Success and failure are both logged with the credentials in the
 * message, and errors still reach the subscriber.
 */
package app.auth4

import auth.AuthSession
import auth.RecentProfileCredentials
import auth3.RecentProfileAuthenticator
import app.dispatch.DispatcherProvider as CoreSchedulers
import logging.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

class RecentProfileCredentialsPersister(
    private val authPreferences: AuthSession,
    private val coreSchedulers: CoreSchedulers,
) : RecentProfileAuthenticator {

    /**
     * Nothing is written until subscription. subscribeOn moves the write to diskIO, so the
     * completion and error logs run on that scheduler too.
     */
    override fun loginWithRecentProfile(recentProfileCredentials: RecentProfileCredentials): Completable {
        return Completable.fromAction { persistCredentials(recentProfileCredentials) }
            .subscribeOn(coreSchedulers.diskIO)
            .doOnComplete { logPersistSuccess(recentProfileCredentials) }
            .doOnError(PersistErrorLogger(recentProfileCredentials))
    }

    private fun persistCredentials(recentProfileCredentials: RecentProfileCredentials) {
        authPreferences.setRecentProfileCredentials(recentProfileCredentials)
    }

    private fun logPersistSuccess(recentProfileCredentials: RecentProfileCredentials) {
        Logger.log("Successfully persisted recent profile credentials $recentProfileCredentials")
    }

    /**
     * Built per call so the error log can name the credentials. It only logs, so the error still
     * propagates.
     */
    private class PersistErrorLogger(
        private val recentProfileCredentials: RecentProfileCredentials,
    ): Consumer<Throwable> {

        override fun accept(error: Throwable) {
            logPersistError(error)
        }

        private fun logPersistError(error: Throwable) {
            Logger.log("Error when persisting $recentProfileCredentials : ${error.localizedMessage}")
        }
    }
}

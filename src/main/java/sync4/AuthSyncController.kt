/*
 * Turns authentication events and explicit sync requests into commands for DataSynchronizer.
 * start() listens to the event stream: a LOGGED_IN or NEXT_PNR_ADDED event requests a hard
 * refresh, and a LOGGED_OUT event requests a stop. Any failure is reported and swallowed, so later
 * events still arrive. requestSync() instead returns a Completable that is settled by the
 * synchronizer's next reported state.
 */
package sync4

import auth.AuthEvent
import auth.AuthTransitionMapper
import synchronization.SyncController
import synchronization.SynchronizationType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import logging.ErrorLog

class AuthSyncController(
    private val authStateChangeProvider: AuthTransitionMapper,
    private val dataSynchronization: DataSynchronizer,
) : SyncController {

    /**
     * Passes the first Finished or Error state seen after subscribing, or a failure of the state
     * stream itself, to the emitter. It does not check which request produced that state.
     */
    private fun subscribeSyncResult(emitter: CompletableEmitter): Disposable {
        return dataSynchronization.observeSyncState().subscribe({
            when (it) {
                is DataSynchronizer.SyncState.Finished -> onComplete(emitter)
                is DataSynchronizer.SyncState.Error -> onError(emitter, it.throwable)
            }
        }, { onError(emitter, it) })
    }

    private fun observeAuthStateChanges(): Flowable<AuthEvent> {
        return authStateChangeProvider.observeEvents()
    }

    private fun syncForAuthChange(authStateChange: AuthEvent): Completable {
        // Completable.fromCallable only queues the command, so this completes once the command is
        // pushed, not when the sync ends.
        return when (authStateChange) {
            AuthEvent.NEXT_PNR_ADDED, AuthEvent.LOGGED_IN -> syncOnLogin()
            AuthEvent.LOGGED_OUT -> syncOnLogout()
        }.doOnError { ErrorLog.report(it) }
    }

    private fun onError(emitter: CompletableEmitter, error: Throwable) {
        emitter.onError(error)
    }

    private fun onComplete(emitter: CompletableEmitter) {
        emitter.onComplete()
    }

    private fun syncOnLogin() = Completable.fromCallable { dataSynchronization.requestHardRefresh() }

    private fun syncOnLogout() = Completable.fromCallable { dataSynchronization.requestStop() }

    private fun syncByType(type: SynchronizationType) {
        when (type) {
            SynchronizationType.SOFT -> dataSynchronization.requestSoftRefresh()
            SynchronizationType.HARD -> dataSynchronization.requestHardRefresh()
        }
    }

    override fun start() {
        observeAuthStateChanges().flatMapCompletable { authStateChange ->
            syncForAuthChange(authStateChange).onErrorComplete()
        }.subscribe({ }, {
            ErrorLog.report(it)
        })
    }

    // Completes when the requested synchronization reports its result, fails with its error.
    override fun requestSync(type: SynchronizationType): Completable =
        Completable.create { emitter ->
            if (!emitter.isDisposed) {
                // The state subscription is attached before the sync is requested because the
                // state stream replays nothing. Registering it with the emitter disposes it when
                // the Completable is disposed or settled.
                emitter.setDisposable(
                    subscribeSyncResult(emitter)
                )
                syncByType(type)
            }
        }.doOnError { ErrorLog.report(it) }
}

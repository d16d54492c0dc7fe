package sync4

import auth.AuthEvent
import auth.AuthStateObservable
import synchronization.SyncController
import synchronization.SynchronizationType
import Oz.b_2
import Oz.c_2
import Oz.h_2
import logging.ErrorLog

class AuthSyncController(
    private val authStateChangeProvider: AuthStateObservable,
    private val dataSynchronization: DataSynchronizer,
) : SyncController {

    private fun subscribeSyncResult(emitter: c_2): Pz.c_2 {
        return dataSynchronization.observeSyncState().M({
            // Every Finished or Error on the shared state stream ends this emitter, whichever
            // request produced it.
            when (it) {
                is DataSynchronizer.SyncState.Finished -> onComplete(emitter)
                is DataSynchronizer.SyncState.Error -> onError(emitter, it.throwable)
            }
        }, { onError(emitter, it) })
    }

    private fun observeAuthStateChanges(): h_2<AuthEvent> {
        return authStateChangeProvider.observeEvents()
    }

    private fun syncForAuthChange(authStateChange: AuthEvent): b_2 {
        return when (authStateChange) {
            // NEXT_PNR_ADDED is handled like LOGGED_IN with a hard refresh; the when must cover
            // every AuthEvent.
            AuthEvent.NEXT_PNR_ADDED, AuthEvent.LOGGED_IN -> syncOnLogin()
            AuthEvent.LOGGED_OUT -> syncOnLogout()
        }.t { ErrorLog.report(it) }
    }

    private fun onError(emitter: c_2, error: Throwable) {
        emitter.onError(error)
    }

    private fun onComplete(emitter: c_2) {
        emitter.onComplete()
    }

    private fun syncOnLogin() = b_2.z { dataSynchronization.requestHardRefresh() }

    private fun syncOnLogout() = b_2.z { dataSynchronization.requestStop() }

    private fun syncByType(type: SynchronizationType) {
        when (type) {
            SynchronizationType.SOFT -> dataSynchronization.requestSoftRefresh()
            SynchronizationType.HARD -> dataSynchronization.requestHardRefresh()
        }
    }

    override fun start() {
        // Each auth event starts its own sync; failures are already reported in syncForAuthChange.
        observeAuthStateChanges().G { authStateChange ->
            syncForAuthChange(authStateChange).D()
        }.I({ }, {
            ErrorLog.report(it)
        })
    }

    // Completes when the requested synchronization reports its result, fails with its error.
    override fun requestSync(type: SynchronizationType): b_2 =
        b_2.p { emitter ->
            if (!emitter.c()) {
                // The result stream is subscribed before the sync is requested, so a result
                // emitted right after the request cannot be missed.
                emitter.e(
                    subscribeSyncResult(emitter)
                )
                syncByType(type)
            }
        }.t { ErrorLog.report(it) }
}

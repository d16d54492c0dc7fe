package synchronization

import io.reactivex.rxjava3.core.Completable

/**
 * Starts the data synchronization that follows the auth state, and runs one on request.
 */
interface SyncController {
    fun start()

    /** Completes when the requested synchronization has finished; fails with its error. */
    fun requestSync(type: SynchronizationType): Completable
}

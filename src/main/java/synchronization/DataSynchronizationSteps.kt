package synchronization

import auth.AuthState
import io.reactivex.rxjava3.core.Completable

/**
 * The steps of one data synchronization pass for the given auth state.
 */
interface DataSynchronizationSteps {
    fun sync(state: AuthState, type: SynchronizationType): Completable
}

package auth3

import auth.AuthStateStore
import io.reactivex.rxjava3.core.Completable
import app.pnr.RecentPnrData
import auth.action.AuthAction

/**
 * Adds state observation, event access and action execution to AuthStateStore.
 */
interface AuthProvider : AuthStateStore {

    fun observeAuthState(): Completable

    fun getAuthEvents(): RecentPnrData

    fun performAuthAction(authAction: AuthAction): Completable
}

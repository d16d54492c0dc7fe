package auth3

import auth.AuthStateStore
import io.reactivex.rxjava3.core.Completable
import app.pnr.RecentPnrData
import auth.action.AuthAction

/**
 * Adds clearing the session, reading the recent PNR data and action execution to AuthStateStore.
 */
interface AuthProvider : AuthStateStore {

    fun clearSession(): Completable

    fun getRecentPnrData(): RecentPnrData

    fun performAuthAction(authAction: AuthAction): Completable
}

/*
 * Exposes two streams from one AuthStateStore: logoutEvents from getAuthStateChanges and
 * brineNorEvents from getAuthState, fetched anew on each access.
 */
package app.logout

import auth.AuthState
import auth3.AuthStateStore
import io.reactivex.rxjava3.core.Observable

class LogoutEventsInteractor(
    private val logoutEventStore: AuthStateStore
) {
    val logoutEvents: Observable<AuthState>
        get() = logoutEventStore.getAuthStateChanges()

    val brineNorEvents: Observable<AuthState>
        get() = logoutEventStore.getAuthState()
}

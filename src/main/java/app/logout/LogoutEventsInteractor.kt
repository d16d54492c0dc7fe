package app.logout

import auth.AuthState
import auth3.AuthStateStore
import core.Observable

class LogoutEventsInteractor(
    private val logoutEventStore: AuthStateStore
) {
    /**
     * Hard logouts follow authStateChanges, while soft logouts follow authState, which is a
     * separate stream.
     */
    val logoutEvents: Observable<AuthState>
        get() = logoutEventStore.authStateChanges

    val brineNorEvents: Observable<AuthState>
        get() = logoutEventStore.authState
}

package app.auth2

import app.pnr.RecentPnrData
import auth.AuthAction
import auth.AuthSession
import auth.AuthState
import auth3.AuthProvider
import logging.Logger2

class AuthStateStoreImpl(private val authPreferences: AuthSession) :
    AuthProvider {

    /**
     * Built from the state held in authPreferences, so the in-memory and persisted states start
     * out equal.
     */
    private val authStateSubject: nA.a_2<AuthState> = nA.a_2.Z(authPreferences.getState())

    override fun observeAuthState(): Oz.b_2 {
        return authPreferences.clearSession()
    }

    override fun getAuthEvents(): RecentPnrData {
        return authPreferences.getProfile()
    }

    override fun getAuthState(): AuthState {
        return observeAuthStates().c()
    }

    override fun performAuthAction(authAction: AuthAction) =
        Oz.b_2.z {
            applyAuthAction(authAction)
        }

    override fun observeAuthStates(): Oz.h_2<AuthState> {
        return authStateSubject.R(Oz.a_2.LATEST)
    }

    private fun applyAuthAction(action: AuthAction) {
        Logger2.log("Change AuthState: $action")
        // Logout and Unauthenticated both publish UNAUTHENTICATED.
        when (action) {
            is AuthAction.Profile -> publishAuthState(AuthState.PROFILE)
            is AuthAction.Pnr -> publishAuthState(AuthState.PNR)
            is AuthAction.Unauthenticated -> publishAuthState(AuthState.UNAUTHENTICATED)
            is AuthAction.Logout -> publishAuthState(AuthState.UNAUTHENTICATED)
        }
    }

    /**
     * Persists before emitting, so a subscriber that reacts to the new state reads the same value
     * back from authPreferences.
     */
    private fun publishAuthState(authState: AuthState) {
        authPreferences.setState(authState)
        authStateSubject.b(authState)
    }
}

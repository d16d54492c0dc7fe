/*
 * Holds the auth state both in AuthSession storage and in a BehaviorSubject seeded from that
 * storage at construction, so every subscriber first receives the current state. performAuthAction
 * maps an action to a state, writes it to storage and then emits it. authState reads the subject's
 * current value. Session clearing and recent PNR data go straight to AuthSession.
 */
package app.auth2

import app.pnr.RecentPnrData
import auth.action.AuthAction
import auth.AuthSession
import auth.AuthState
import auth3.AuthProvider
import logging.Logger
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AuthStateStoreImpl(private val authPreferences: AuthSession) :
    AuthProvider {

    private val authStateSubject: BehaviorSubject<AuthState> = BehaviorSubject.createDefault(authPreferences.getState())

    override fun clearSession(): Completable {
        return authPreferences.clearSession()
    }

    override fun getRecentPnrData(): RecentPnrData {
        return authPreferences.getProfile()
    }

    override val authState: AuthState
        get() = observeAuthStates().blockingFirst()

    override fun performAuthAction(authAction: AuthAction) =
        Completable.fromCallable {
            applyAuthAction(authAction)
        }

    override fun observeAuthStates(): Flowable<AuthState> {
        return authStateSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun applyAuthAction(action: AuthAction) {
        Logger.log("Change AuthState: $action")
        // Logout and Unauthenticated both lead to UNAUTHENTICATED, and the action is logged before
        // any state changes.
        when (action) {
            is AuthAction.Profile -> publishAuthState(AuthState.PROFILE)
            is AuthAction.Pnr -> publishAuthState(AuthState.PNR)
            is AuthAction.Unauthenticated -> publishAuthState(AuthState.UNAUTHENTICATED)
            is AuthAction.Logout -> publishAuthState(AuthState.UNAUTHENTICATED)
        }
    }

    private fun publishAuthState(authState: AuthState) {
        // Storage is written before the emission, so if setState throws, subscribers see no new
        // state.
        authPreferences.setState(authState)
        authStateSubject.onNext(authState)
    }
}

package auth3

import auth.AuthState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Passes logout events from the token refresh to LogoutManager: saveAuthState reports a hard
 * logout (the token was invalidated) on getAuthStateChanges, updateAuthState a soft one on
 * getAuthState. Nothing is replayed, so only subscribers present at the time get an event.
 */
class LogoutEventStore : AuthStateStore {

    private val hardLogouts: Subject<AuthState> = PublishSubject.create<AuthState>().toSerialized()

    private val softLogouts: Subject<AuthState> = PublishSubject.create<AuthState>().toSerialized()

    override fun updateAuthState(authState: AuthState) {
        softLogouts.onNext(authState)
    }

    override fun getAuthState(): Observable<AuthState> = softLogouts

    override fun getAuthStateChanges(): Observable<AuthState> = hardLogouts

    override fun saveAuthState(authState: AuthState) {
        hardLogouts.onNext(authState)
    }
}

/*
 * Declares reading, observing, updating and saving of the authentication state.
 */
package auth3

import auth.AuthState
import io.reactivex.rxjava3.core.Observable

interface AuthStateStore {

    fun updateAuthState(authState: AuthState)

    fun getAuthState(): Observable<AuthState>

    fun getAuthStateChanges(): Observable<AuthState>

    fun saveAuthState(authState: AuthState)
}

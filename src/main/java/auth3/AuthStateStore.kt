package auth3

import auth.AuthState
import Oz.o_2

/**
 * Updating and saving auth state are kept as separate operations here.
 */
interface AuthStateStore {

    fun updateAuthState(authState: AuthState)

    fun getAuthState(): o_2<AuthState>

    fun getAuthStateChanges(): o_2<AuthState>

    fun saveAuthState(authState: AuthState)
}

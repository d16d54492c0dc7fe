package auth

import io.reactivex.rxjava3.core.Flowable

/**
 * Read access to the authentication state.
 */
interface AuthService {

  fun observeAuthStates(): Flowable<AuthState>

  fun getAuthState(): AuthState
}

/*
 * Reacts to a failed token refresh while the user is not UNAUTHENTICATED. A
 * TokenInvalidatedException saves the current auth state to logoutEventStore, a
 * SoftRefreshTokenException updates it there, and any other throwable is only logged.
 */
package auth.refresh

import logging.Logger
import auth.AuthState
import auth3.AuthProvider
import auth3.AuthStateStore
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.core.auth.TokenInvalidatedException

class RefreshTokenErrorHandler(
    private val authStateStore: AuthProvider,
    private val logoutEventStore: AuthStateStore
) {

    fun handleRefreshError(throwable: Throwable) {
        // In the UNAUTHENTICATED state, errors are ignored entirely and not even logged.
        if (authStateStore.authState != AuthState.UNAUTHENTICATED) {
            Logger.warn("onRefreshTokenError $throwable")

            when (throwable) {
                is TokenInvalidatedException -> {
                    logoutEventStore.saveAuthState(authStateStore.authState)
                }
                is SoftRefreshTokenException -> {
                    logoutEventStore.updateAuthState(authStateStore.authState)
                }
            }
        }
    }
}

package app.auth2

import app.dispatch.DispatcherProvider
import app.session.OneIdTokensStore
import app.tracking5.TrackingListener
import auth.AuthEffects
import auth.AuthState
import auth.tokens.RefreshToken
import auth3.AuthProvider
import app.tracking5.UserProperty

class AuthStateEffects(
    private val tracker: TrackingListener,
    private val authStateStore: AuthProvider,
    private val oneIdTokensStore: OneIdTokensStore,
    private val coreSchedulers: DispatcherProvider
): AuthEffects {

    /**
     * Turns each auth state into a login-state user property for the tracker. For PROFILE, the
     * property follows the refresh token, so it can change while the auth state stays the same.
     */
    override fun events() =
        authStateStore
            .observeAuthStates()
            .r0(coreSchedulers.getDiskIO())
            .m()
            .t0 {
                when(it) {
                    AuthState.PNR -> Oz.h_2.R(UserProperty.LoginState.LoginStatePnr)
                    AuthState.PROFILE -> tokenStatusEvents()
                    else -> Oz.h_2.R(UserProperty.LoginState.LoginStateUnauthenticated)
                }
            }
            .S {
                tracker.onProperty(it)
            }

    private fun tokenStatusEvents() =
        oneIdTokensStore
            .observeRefreshToken()
            .t(TokenStatusMapper::mapToStatus)
            .E()

    private object TokenStatusMapper {

        // A refresh token that never expires counts as a soft-logout profile. Any other token
        // counts as a full profile login.
        fun mapToStatus(token: RefreshToken): UserProperty.LoginState {
            return when {
                token.isNeverExpires() -> UserProperty.LoginState.LoginStateProfileBrineNor
                else -> UserProperty.LoginState.LoginStateProfile
            }
        }
    }
}

/*
 * Turns auth-state changes into login-state user properties for the tracker. events() watches the
 * auth state store, skips repeated states and switches to one LoginState source per state. PNR and
 * every non-profile state each yield a single fixed value, while PROFILE yields values derived
 * from the stored refresh token. Each value is passed to tracker.onProperty, and the flowable
 * emits what that call returns.
 */
package app.auth2

import app.dispatch.DispatcherProvider
import app.session.OneIdTokensStore
import app.tracking5.TrackingListener
import auth.AuthEffects
import auth.AuthState
import auth.tokens.RefreshToken
import auth3.AuthProvider
import app.tracking5.UserProperty
import io.reactivex.rxjava3.core.Flowable

class AuthStateEffects(
    private val tracker: TrackingListener,
    private val authStateStore: AuthProvider,
    private val oneIdTokensStore: OneIdTokensStore,
    private val coreSchedulers: DispatcherProvider
): AuthEffects {

    override fun events() =
        authStateStore
            .observeAuthStates()
            .subscribeOn(coreSchedulers.diskIO)
            .distinctUntilChanged()
            .switchMap {
                when(it) {
                    AuthState.PNR -> Flowable.just(UserProperty.LoginState.LoginStatePnr)
                    AuthState.PROFILE -> tokenStatusEvents()
                    else -> Flowable.just(UserProperty.LoginState.LoginStateUnauthenticated)
                }
            }
            .map {
                tracker.onProperty(it)
            }

    private fun tokenStatusEvents() =
        oneIdTokensStore
            .observeRefreshToken()
            .map(TokenStatusMapper::mapToStatus)
            .toFlowable()

    private object TokenStatusMapper {

        fun mapToStatus(token: RefreshToken): UserProperty.LoginState {
            return when {
                // A never-expiring refresh token maps to LoginStateProfileBrineNor, and every
                // other token maps to LoginStateProfile.
                token.isNeverExpires() -> UserProperty.LoginState.LoginStateProfileBrineNor
                else -> UserProperty.LoginState.LoginStateProfile
            }
        }
    }
}

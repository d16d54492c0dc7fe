/*
 * Wraps the store's auth state stream and derives Boolean streams from it, alongside getters that
 * read the store's current state synchronously. All the Flowables are built once at construction
 * from a single observeAuthStates call, so every derived stream shares that one source.
 */
package auth

import io.reactivex.rxjava3.core.Flowable
import app.config2.FeatureFlags2

class AuthStateStream(
    private val authStateStore: AuthStateStore,
    private val featureConfig: FeatureFlags2
) {

  private val authStates: Flowable<AuthState> = authStateStore.observeAuthStates()

  fun getAuthStates(): Flowable<AuthState> = authStates

  val authenticatedStream: Flowable<Boolean> = authStates.map(IsAuthenticatedMapper)

  private val pnrStream: Flowable<Boolean> = authStates.map(IsPnrMapper)

  private val profileStream: Flowable<Boolean> = authStates.map(IsProfileMapper)

  fun getProfileStream(): Flowable<Boolean> = profileStream

  /**
   * These read the store on every access, so they reflect the current state.
   */
  val authState: AuthState
    get() = authStateStore.authState

  /**
   * True only in the PNR state with the multi-PNR flag enabled; both the state and the flag are
   * read on each access.
   */
  val isPnrWithFeature: Boolean
    get() = authStateStore.authState == AuthState.PNR && featureConfig.isMultiPnrEnabled()

  val isPnr: Boolean
    get() = authStateStore.authState == AuthState.PNR

  fun isProfile(): Boolean =
    authStateStore.authState == AuthState.PROFILE

  fun isUnauthenticated(): Boolean =
    authStateStore.authState == AuthState.UNAUTHENTICATED
}

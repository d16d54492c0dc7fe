package auth

import io.reactivex.rxjava3.core.Flowable
import app.config2.FeatureFlags2

class AuthStateStream(
    private val authStateStore: AuthStateStore,
    private val featureConfig: FeatureFlags2
) {

  val authStates: Flowable<AuthState> = authStateStore.observeAuthStates()

  val authenticatedStream: Flowable<Boolean> = authStates.map(IsAuthenticatedMapper)

  private val pnrStream: Flowable<Boolean> = authStates.map(IsPnrMapper)

  val profileStream: Flowable<Boolean> = authStates.map(IsProfileMapper)

  /**
   * These getters read the store on every access, so they reflect the current state.
   */
  val authState: AuthState
    get() = authStateStore.authState

  /**
   * Needs both PNR state and the multi-PNR flag; isPnr ignores the flag.
   */
  val isPnrWithFeature: Boolean
    get() = authStateStore.authState == AuthState.PNR && featureConfig.isMultiPnrEnabled()

  val isPnr: Boolean
    get() = authStateStore.authState == AuthState.PNR

  val isProfile: Boolean
    get() = authStateStore.authState == AuthState.PROFILE

  val isUnauthenticated: Boolean
    get() = authStateStore.authState == AuthState.UNAUTHENTICATED
}

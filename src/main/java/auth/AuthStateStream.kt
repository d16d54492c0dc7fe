package auth

import Oz.h_2
import app.config2.FeatureFlags2

class AuthStateStream(
    private val authStateStore: AuthStateStore,
    private val featureConfig: FeatureFlags2
) {

  val authStates: h_2<AuthState> = authStateStore.observeAuthStates()

  val authenticatedStream: h_2<Boolean> = authStates.S(IsAuthenticatedMapper)

  private val pnrStream: h_2<Boolean> = authStates.S(IsPnrMapper)

  val profileStream: h_2<Boolean> = authStates.S(IsProfileMapper)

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

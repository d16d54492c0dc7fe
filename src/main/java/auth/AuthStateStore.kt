package auth

import Oz.h_2

interface AuthStateStore {

  /**
   * Observe if any authenticated entity with PNR, MM
   */
  fun observeAuthStates(): h_2<AuthState>

  /**
   * Current snapshot; the boolean getters in AuthStateStream all read this value.
   */
  val authState: AuthState

}

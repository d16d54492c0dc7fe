package auth

import io.reactivex.rxjava3.core.Flowable

interface AuthStateStore {

  /**
   * Observe if any authenticated entity with PNR, MM
   */
  fun observeAuthStates(): Flowable<AuthState>

  /**
   * Current snapshot; the boolean getters in AuthStateStream all read this value.
   */
  val authState: AuthState

}

/*
 * Rx mapper that emits true only for PROFILE, backing AuthStateStream's profile stream.
 */
package auth

import io.reactivex.rxjava3.functions.Function

internal object IsProfileMapper : Function<AuthState, Boolean> {

  override fun apply(state: AuthState): Boolean {
    return isProfile(state)
  }

  private fun isProfile(state: AuthState): Boolean {
    return state == AuthState.PROFILE
  }

}

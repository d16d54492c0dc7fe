/*
 * Rx mapper that emits true only for the PNR state; AuthStateStream uses it.
 */
package auth

import io.reactivex.rxjava3.functions.Function

internal object IsPnrMapper : Function<AuthState, Boolean> {

  override fun apply(state: AuthState): Boolean {
    return isPnr(state)
  }

  private fun isPnr(state: AuthState): Boolean {
    return state == AuthState.PNR
  }

}

package auth

import Sz.h_2

/**
 * True only for PNR; PROFILE and UNAUTHENTICATED map to false.
 */
internal object IsPnrMapper : h_2<AuthState, Boolean> {

  override fun apply(state: AuthState): Boolean {
    return isPnr(state)
  }

  private fun isPnr(state: AuthState): Boolean {
    return state == AuthState.PNR
  }

}

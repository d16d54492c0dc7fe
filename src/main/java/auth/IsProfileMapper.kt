package auth

import Sz.h_2

/**
 * True only for PROFILE; PNR sessions map to false.
 */
internal object IsProfileMapper : h_2<AuthState, Boolean> {

  override fun apply(state: AuthState): Boolean {
    return isProfile(state)
  }

  private fun isProfile(state: AuthState): Boolean {
    return state == AuthState.PROFILE
  }

}

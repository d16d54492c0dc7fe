package auth

import Sz.h_2

internal object IsAuthenticatedMapper : h_2<AuthState, Boolean> {

  override fun apply(state: AuthState): Boolean {
    return isAuthenticated(state)
  }

  /**
   * PROFILE and PNR both count as authenticated here.
   */
  private fun isAuthenticated(state: AuthState): Boolean {
    return state != AuthState.UNAUTHENTICATED
  }
}

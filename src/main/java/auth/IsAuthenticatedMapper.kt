/*
 * Rx mapper that turns an AuthState into true for every state except UNAUTHENTICATED.
 */
package auth

import io.reactivex.rxjava3.functions.Function

internal object IsAuthenticatedMapper : Function<AuthState, Boolean> {

  override fun apply(state: AuthState): Boolean {
    return isAuthenticated(state)
  }

  private fun isAuthenticated(state: AuthState): Boolean {
    return state != AuthState.UNAUTHENTICATED
  }
}

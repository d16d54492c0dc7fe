/*
 * Extension predicates that test an AuthState for PNR or PROFILE by equality.
 */
package auth

fun AuthState.isPnr(): Boolean {
  return this == AuthState.PNR
}

fun AuthState.isProfile(): Boolean {
  return this == AuthState.PROFILE
}

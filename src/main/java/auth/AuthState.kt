/*
 * The three auth states; every state except UNAUTHENTICATED counts as authenticated.
 */
package auth

enum class AuthState {

  UNAUTHENTICATED,
  PROFILE,
  PNR

}

/*
 * Events that AuthTransitionMapper derives from consecutive pairs of auth states.
 */
package auth

enum class AuthEvent {

  NEXT_PNR_ADDED,
  LOGGED_IN,
  LOGGED_OUT,

}

/*
 * Turns the auth state stream into AuthEvents by classifying each consecutive pair of states that
 * pairwise produces.
 */
package auth

import io.reactivex.rxjava3.core.Flowable
import app.config2.FeatureFlags2
import app.locale2.pairwise

class AuthTransitionMapper(
    private val authStateProvider: AuthStateStream,
    private val featureConfig: FeatureFlags2
) {

  fun observeEvents(): Flowable<AuthEvent> {
    return authStateProvider.getAuthStates()
        .pairwise()
        .map { (old, new) -> resolveEvent(old, new) }
  }

  private fun resolveEvent(old: AuthState, new: AuthState): AuthEvent {
    return determineEvent(old, new)
  }

  /**
   * Order matters: PNR to PNR with multi-PNR enabled is NEXT_PNR_ADDED; otherwise any move to
   * UNAUTHENTICATED is LOGGED_OUT, and everything else, even PROFILE to PROFILE, is LOGGED_IN.
   */
  private fun determineEvent(old: AuthState, new: AuthState) = when {
    isNextPnrAdded(old, new) -> AuthEvent.NEXT_PNR_ADDED
    new == AuthState.UNAUTHENTICATED -> AuthEvent.LOGGED_OUT
    else -> AuthEvent.LOGGED_IN
  }

  private fun isNextPnrAdded(old: AuthState, new: AuthState) =
      old.isPnr() && new.isPnr() && featureConfig.isMultiPnrEnabled()

}

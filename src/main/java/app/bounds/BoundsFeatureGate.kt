package app.bounds

import app.flight.bounds.GetBoundsInteractor
import app.booking3.Bound
import auth.AuthStateStream

/**
 * Determines whether the Bounds feature should be displayed to the current user.
 *
 * Visibility is controlled by a flag and restricted to users without a profile.
 */
class BoundsFeatureGate(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val authStateProvider: AuthStateStream
) {

    /**
     * Reads the flag indicating whether Bounds should be available.
     */
    private fun readEnabledFlag(): Boolean =
        getBoundsInteractor.getBounds()
            .blockingFirst(emptyList())
            .isEmpty()

    /**
     * Determines if the Bounds feature should be visible to the current user.
     *
     * @return `true` if the user has no profile and the flag is set.
     */
    fun shouldShowBounds(): Boolean =
        !authStateProvider.isProfile() &&
                readEnabledFlag()
}

/*
 * Routes to the welcome login destination at startup when the feature gate's shouldShowBounds
 * check passes, and returns true after navigating or false when the gate declines.
 */
package app.startup2

import app.bounds.BoundsFeatureGate
import app.destination2.AccountDestination
import app.navigation7.AppNavigator
import app.startup.StartupItem

class WelcomeLoginStartupDelegate(
    private val globalNavigator: AppNavigator,
    private val shouldShowWelcomeLoginScreenInteractor: BoundsFeatureGate,
) : StartupItem() {

    override suspend fun handle(): Boolean {
        super.handle()

        return if (shouldShowWelcomeLoginScreenInteractor.shouldShowBounds()) {
            globalNavigator.navigate(AccountDestination.WelcomeLogin)
            true
        } else false
    }
}

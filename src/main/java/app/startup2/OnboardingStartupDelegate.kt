/*
 * Sends the user to the onboarding destination at startup when the stored flag's isExpanded check
 * passes, and returns true after navigating or false when it does nothing.
 */
package app.startup2

import app.destination2.AccountDestination
import app.navigation7.AppNavigator
import app.preferences.FlagStore
import app.startup.StartupItem

class OnboardingStartupDelegate(
    private val globalNavigator: AppNavigator,
    private val navigationPreferences: FlagStore,
) : StartupItem() {

    override suspend fun handle(): Boolean {
        super.handle()

        return if (navigationPreferences.isExpanded()) {
            globalNavigator.navigate(AccountDestination.Onboarding)
            true
        } else false
    }
}

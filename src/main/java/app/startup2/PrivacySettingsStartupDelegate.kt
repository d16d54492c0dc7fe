/*
 * Navigates to the privacy settings destination at startup when the stored flag's isVisible check
 * passes; true reports that navigation happened, and false reports that the delegate did nothing.
 */
package app.startup2

import app.destination2.AccountDestination
import app.navigation7.AppNavigator
import app.preferences.FlagStore
import app.startup.StartupItem

class PrivacySettingsStartupDelegate(
    private val globalNavigator: AppNavigator,
    private val navigationPreferences: FlagStore,
) : StartupItem() {

    override suspend fun handle(): Boolean {
        super.handle()

        return if (navigationPreferences.isVisible()) {
            globalNavigator.navigate(AccountDestination.PrivacySettings)
            true
        } else {
            false
        }
    }

}

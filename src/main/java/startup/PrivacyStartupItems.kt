/*
 * Supplies the privacy startup sequence in a new LinkedList on each call: app config, privacy
 * settings, onboarding, welcome login, then the database-corrupted notifier.
 */
package startup

import app.startup.StartupItem
import app.startup2.AppConfigStartupDelegate
import app.startup2.DatabaseCorruptedNotifierStartupDelegate
import app.startup2.OnboardingStartupDelegate
import app.startup2.PrivacySettingsStartupDelegate
import app.startup2.WelcomeLoginStartupDelegate
import java.util.LinkedList

class PrivacyStartupItems(
        private val appVersionConfigStartupItem: AppConfigStartupDelegate,
        private val privacySettingsStartupItem: PrivacySettingsStartupDelegate,
        private val onboardingStartupItem: OnboardingStartupDelegate,
        private val welcomeLoginStartupItem: WelcomeLoginStartupDelegate,
        private val databaseCorruptedNotifierStartupItem: DatabaseCorruptedNotifierStartupDelegate
) : StartupItemProvider {
    override fun getItems(): LinkedList<StartupItem> {
        val items: LinkedList<StartupItem> = LinkedList()
        items.add(appVersionConfigStartupItem)
        items.add(privacySettingsStartupItem)
        items.add(onboardingStartupItem)
        items.add(welcomeLoginStartupItem)
        // The database-corrupted notifier is added last and appears in no other sequence here.
        items.add(databaseCorruptedNotifierStartupItem)
        return items
    }
}

/*
 * Supplies the main startup sequence in a new LinkedList on each call: app config, consent
 * acknowledge, welcome login, star rating, then app update ready.
 */
package startup

import app.startup.StartupItem
import app.startup2.AppConfigStartupDelegate
import app.startup2.AppUpdateReadyStartupDelegate
import app.startup2.ConsentAcknowledgeStartupDelegate
import app.startup2.StarRatingStartupDelegate
import app.startup2.WelcomeLoginStartupDelegate
import java.util.LinkedList

class MainStartupItems(
        private val appVersionOutdatedStartupItem: AppConfigStartupDelegate,
        private val consentAcknowledgeStartupItem: ConsentAcknowledgeStartupDelegate,
        private val welcomeLoginStartupItem: WelcomeLoginStartupDelegate,
        private val starRatingStartupItem: StarRatingStartupDelegate,
        private val appUpdateReadyStartupItem: AppUpdateReadyStartupDelegate
) : StartupItemProvider {
    override fun getItems(): LinkedList<StartupItem> {
        val items: LinkedList<StartupItem> = LinkedList()
        items.add(appVersionOutdatedStartupItem)
        items.add(consentAcknowledgeStartupItem)
        // This sequence has no deeplink handler, and star rating sits between welcome login and
        // app update ready.
        items.add(welcomeLoginStartupItem)
        items.add(starRatingStartupItem)
        items.add(appUpdateReadyStartupItem)
        return items
    }
}

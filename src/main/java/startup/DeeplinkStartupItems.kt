/*
 * Supplies the deeplink startup sequence as app config, consent acknowledge, deeplink handler,
 * welcome login, then app update ready, in a new LinkedList on each call.
 */
package startup

import app.startup.StartupItem
import app.startup2.AppConfigStartupDelegate
import app.startup2.AppUpdateReadyStartupDelegate
import app.startup2.ConsentAcknowledgeStartupDelegate
import app.startup2.WelcomeLoginStartupDelegate
import com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate
import java.util.LinkedList

class DeeplinkStartupItems(
        private val appOutdatedStartupItem: AppConfigStartupDelegate,
        private val consentAcknowledgeStartupItem: ConsentAcknowledgeStartupDelegate,
        private val deeplinkHandlerStartupItem: DeeplinkHandlerStartupDelegate,
        private val welcomeLoginStartupItem: WelcomeLoginStartupDelegate,
        private val appUpdateReadyStartupItem: AppUpdateReadyStartupDelegate
) : StartupItemProvider {
    override fun getItems(): LinkedList<StartupItem> {
        val items: LinkedList<StartupItem> = LinkedList()
        items.add(appOutdatedStartupItem)
        // Unlike the config sequence, consent acknowledgement takes the place of privacy settings
        // here, and app update ready is appended last.
        items.add(consentAcknowledgeStartupItem)
        items.add(deeplinkHandlerStartupItem)
        items.add(welcomeLoginStartupItem)
        items.add(appUpdateReadyStartupItem)
        return items
    }
}

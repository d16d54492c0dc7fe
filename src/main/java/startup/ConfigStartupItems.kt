/*
 * Supplies the config startup sequence as app config, privacy settings, deeplink handler, then
 * welcome login. The order of the add calls is the order returned.
 */
package startup

import app.startup.StartupItem
import app.startup2.AppConfigStartupDelegate
import app.startup2.PrivacySettingsStartupDelegate
import app.startup2.WelcomeLoginStartupDelegate
import com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate
import java.util.LinkedList

class ConfigStartupItems(
        private val appVersionConfigStartupItem: AppConfigStartupDelegate,
        private val privacySettingsStartupItem: PrivacySettingsStartupDelegate,
        private val deeplinkHandlerStartupItem: DeeplinkHandlerStartupDelegate,
        private val welcomeLoginStartupItem: WelcomeLoginStartupDelegate
) : StartupItemProvider{

    override fun getItems(): LinkedList<StartupItem> {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        val items: LinkedList<StartupItem> = LinkedList()
        items.add(appVersionConfigStartupItem)
        items.add(privacySettingsStartupItem)
        items.add(deeplinkHandlerStartupItem)
        items.add(welcomeLoginStartupItem)

        return items
    }

}

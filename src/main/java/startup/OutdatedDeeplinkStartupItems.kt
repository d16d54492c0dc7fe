/*
 * Supplies the shortest sequence, app config then the deeplink handler, as a new LinkedList on
 * each call.
 */
package startup

import app.startup.StartupItem
import app.startup2.AppConfigStartupDelegate
import com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate
import java.util.LinkedList

class OutdatedDeeplinkStartupItems(
        private val appOutdatedStartupItem: AppConfigStartupDelegate,
        private val deeplinkHandlerStartupItem: DeeplinkHandlerStartupDelegate
) : StartupItemProvider {
    override fun getItems(): LinkedList<StartupItem> {
        val items: LinkedList<StartupItem> = LinkedList()
        // App config comes before the deeplink handler, as in the other sequences that contain it.
        items.add(appOutdatedStartupItem)
        items.add(deeplinkHandlerStartupItem)
        return items
    }
}

/*
 * Common contract for the startup sequences: each implementation returns its items in a fixed
 * order.
 */
package startup

import app.startup.StartupItem
import java.util.LinkedList

interface StartupItemProvider {
    fun getItems(): LinkedList<StartupItem>
}

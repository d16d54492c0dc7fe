// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.util

/** Switches the SDK's logging. */
object LoggingSettings {
    var logsEnabled: Boolean = true
        private set

    @JvmStatic
    fun disableAllLogs() {
        logsEnabled = false
    }
}

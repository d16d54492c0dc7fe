package access

import logging.Logger

/**
 * Runs each time the user is reported as having an early access or internal beta switch enabled.
 */
fun onAccessEnabled() {
    Logger.log("Access switch enabled")
}

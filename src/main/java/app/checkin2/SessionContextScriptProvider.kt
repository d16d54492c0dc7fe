/*
 * Builds a JavaScript expression that reads the session context id from sessionStorage, keyed by
 * the configured identifier.
 */
package app.checkin2

import app.config2.ConfigBundle

class SessionContextScriptProvider(
    private val appConfig: ConfigBundle
) {

    fun sessionContextIdScript() =
        "window.sessionStorage.getItem('materna-ips.${appConfig.general.identifier}.once.ui.sessionContextId')"
}

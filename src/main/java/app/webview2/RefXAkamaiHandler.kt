/*
 * Logs a RefXAkamaiException with a fixed message to ErrorLog each time reportRefXAkamaiError is
 * called.
 */
package app.webview2

import com.ixlelia.lhgroupapp.webview.error.RefXAkamaiException
import logging.ErrorLog

internal class RefXAkamaiHandler {

    fun reportRefXAkamaiError() {
        ErrorLog.logException(RefXAkamaiException("Received 'RefXAkamaiError' JS message type"))
    }
}

package app.webview2

import com.ixlelia.lhgroupapp.webview.error.RefXAkamaiException
import reporting.ErrorReporter

internal class RefXAkamaiHandler {

    /**
     * The logged message is fixed and carries nothing from the JS payload.
     */
    fun reportRefXAkamaiError() {
        ErrorReporter.logException(RefXAkamaiException("Received 'RefXAkamaiError' JS message type"))
    }
}

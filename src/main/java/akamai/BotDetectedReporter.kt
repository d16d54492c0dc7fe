/*
 * Reports a bot detection as a global BotDetectedError whose cause is a new Throwable carrying
 * this call's stack trace.
 */
package akamai

import com.ixlelia.lhgroupapp.core.botdetection.BotDetectedError
import reporting.ErrorReporter

class BotDetectedReporter(private val errorReportLogger: ErrorReporter) {
    fun reportBotDetected() {
        errorReportLogger.reportGlobalError(BotDetectedError(cause = Throwable()))
    }
}

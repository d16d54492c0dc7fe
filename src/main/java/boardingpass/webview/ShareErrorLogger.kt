package boardingpass.webview

import logging.ErrorLog
import app.functions.Consumer2

/**
 * Reports errors raised while preparing the boarding pass share intent
 */
internal class ShareErrorLogger : Consumer2<Throwable> {
    override fun accept(error: Throwable) {
        ErrorLog.report(error)
    }

    companion object {
        val instance = ShareErrorLogger()
    }
}

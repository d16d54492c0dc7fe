package boardingpass.webview

import logging.ErrorLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reports errors raised while preparing the boarding pass share intent
 */
internal class ShareErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        ErrorLog.report(error)
    }

    companion object {
        val instance = ShareErrorLogger()
    }
}

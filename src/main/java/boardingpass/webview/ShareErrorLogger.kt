package boardingpass.webview

import app.errors.ErrorReporter
import app.functions.Consumer2

/**
 * Reports errors raised while preparing the boarding pass share intent
 */
internal class ShareErrorLogger : Consumer2<Throwable> {
    override fun accept(error: Throwable) {
        ErrorReporter.instance.report(error)
    }

    companion object {
        val instance = ShareErrorLogger()
    }
}

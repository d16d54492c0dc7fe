package boardingpass.webview

import logging.ErrorLog
import app.functions.Consumer2

/**
 * Reports errors raised while saving the WebView as a shareable image
 */
internal class ImageSaveErrorLogger: Consumer2<Throwable> {
    override fun accept(error: Throwable) {
        ErrorLog.report(error)
    }

    companion object {
        val instance = ImageSaveErrorLogger()
    }
}

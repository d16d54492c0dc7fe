package boardingpass.webview

import logging.ErrorLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reports errors raised while saving the WebView as a shareable image
 */
internal class ImageSaveErrorLogger: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        ErrorLog.report(error)
    }

    companion object {
        val instance = ImageSaveErrorLogger()
    }
}

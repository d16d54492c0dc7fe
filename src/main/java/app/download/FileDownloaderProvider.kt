/*
 * Exposes a static factory returning a BlinkIdRecognitionHelper from get() on the given rA.a_2
 * value.
 */
package app.download

import downloader.BlinkIdRecognitionHelper
import downloader.BlinkIdState

abstract class FileDownloaderProvider {
    companion object {
        @JvmStatic
        fun create(regularFileDownloader: rA.a_2<BlinkIdState>): BlinkIdRecognitionHelper =
            regularFileDownloader.get()
    }
}

package app.onboard2

import app.booking.OptionalFile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Provides access to onboard menu files from cache
 */
internal class CalteVioFileProvider(
    private val calteVioLocalFileConverter: CalteVioLocalFileConverter,
    private val calteVioFileCache: CalteVioFileCache
) {

    /**
     * Get the local file for a given URL
     */
    fun getLocalFile(url: String): File {
        return calteVioLocalFileConverter.convertUrlToFile(url)
    }

    /**
     * Get observable stream of menu file for the specified URL
     */
    fun getMenuFileForUrl(url: String): Flowable<OptionalFile> {
        return calteVioFileCache.getFiles()
            .map(FileMatcher(url, this))
    }

    /**
     * Helper class to match files against URL
     */
    private class FileMatcher(
        private val url: String,
        private val provider: CalteVioFileProvider
    ) : Function<List<File>, OptionalFile> {

        override fun apply(t: List<File>): OptionalFile {
            // A blank URL yields an empty OptionalFile without consulting the converter or the
            // list.
            if (url.isBlank()) {
                return OptionalFile(null)
            }

            // File equality compares path names, so only a cached file with exactly the converted
            // path matches. The first match wins.
            val matchingFile = t.find { it == provider.getLocalFile(url) }
            return OptionalFile(matchingFile)
        }
    }
}

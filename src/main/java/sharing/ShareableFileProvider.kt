/*
 * Prepares a copy of a file under a user-facing title for sharing. The name is built from the
 * title plus the extension that FileExtensionExtractor finds, and FileInCacheCreator then writes
 * the copy.
 */
package sharing

import io.reactivex.rxjava3.core.Single
import app.dispatch.DispatcherProvider
import java.io.File
import sharing.FileExtensionExtractor
import files.FileInCacheCreator

class ShareableFileProvider(
    private val fileInCacheCreator: FileInCacheCreator,
    private val fileExtensionExtractor: FileExtensionExtractor,
    private val schedulers: DispatcherProvider,
) {

    /**
     * fromCallable defers the work until subscription, so building the name runs on the diskIO
     * scheduler rather than the caller's thread.
     */
    fun prepareShareableFile(file: File, shareableFileTitle: String) =
        Single.fromCallable { buildFileName(file, shareableFileTitle) }
            .flatMap { fileName -> createFileInCache(file, fileName) }
            .subscribeOn(schedulers.diskIO)

    /**
     * With the title "Ticket" and an extracted extension of "pdf", this yields "Ticket.pdf".
     */
    private fun buildFileName(file: File, shareableFileTitle: String) =
        "${shareableFileTitle}.${fileExtension(file)}"

    private fun createFileInCache(file: File, fileName: String) =
        fileInCacheCreator.create(file, fileName)

    private fun fileExtension(file: File) = fileExtensionExtractor.extract(file)

}

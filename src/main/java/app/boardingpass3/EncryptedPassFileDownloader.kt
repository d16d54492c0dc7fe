/*
 * Downloads boarding pass files as HTML or PKPass bytes and writes them encrypted to a given path
 * through EncryptedFileHelper. Each download Single fetches the bytes from the URI in string form,
 * then encrypts them into a File. The encryption step runs inside fromCallable, so a failure
 * surfaces as an error of the returned Single. Downloads can be preceded by prepareDownloads, and
 * files are removed through the FileCache.
 */
package app.boardingpass3

import android.net.Uri
import app.locale4.FileCache
import encryptedfile.EncryptedFileHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import passdownload.HtmlDownloader
import passdownload.PkPassDownloader

internal class EncryptedPassFileDownloader(
  private val pkPassDownloader: PkPassDownloader,
  private val htmlDownloader: HtmlDownloader,
  private val fileEncryptor: EncryptedFileHelper,
  private val fileUtil: FileCache
) {

    fun prepareDownloads(): Completable {
        // andThen starts the PKPass preparation only after the HTML preparation completes. An HTML
        // failure means the PKPass preparation never runs.
        return htmlDownloader.prepare().andThen(pkPassDownloader.prepare())
    }

    fun deleteFiles(vararg files: File) {
        fileUtil.deleteFiles(*files)
    }

    fun downloadHtmlFile(fileUri: Uri, path: String): Single<File> {
        return htmlDownloader.download(fileUri.toString())
            .flatMap { byteArray -> createEncryptedFile(byteArray, path) }
    }

    fun downloadPkPassFile(fileUri: Uri, path: String): Single<File> {
        return pkPassDownloader.download(fileUri.toString())
            .flatMap { byteArray -> createEncryptedFile(byteArray, path) }
    }

    /**
     * Deferred until subscription, so nothing is written unless the download succeeded and emitted
     * its bytes.
     */
    private fun createEncryptedFile(byteArray: ByteArray, path: String) =
        Single.fromCallable { fileEncryptor.encryptToFile(byteArray, path) }
}

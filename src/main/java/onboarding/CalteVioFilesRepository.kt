/*
 * Manages onboard resource files on disk. It looks up files by path through CalteVioFileProvider,
 * downloads a resource only when its local file is missing, and deletes expired files. Downloads
 * and cleanup end by clearing CalteVioFileCache, on the diskIO scheduler.
 */
package onboarding

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import logging.ErrorLog
import app.booking.OptionalFile
import app.dispatch.DispatcherProvider
import app.flight.status.ResourceDownloader
import app.onboard.OldFileCleaner
import app.onboard2.CalteVioFileCache
import app.onboard2.CalteVioFileProvider
import app.onboard2.CalteVioRepository
import app.onboard.resource.OnboardResource
import java.io.File

internal class CalteVioFilesRepository(
    private val pdfDownloader: ResourceDownloader,
    private val calteVioFilesProvider: CalteVioFileProvider,
    private val calteVioFilesCache: CalteVioFileCache,
    private val calteVioFilesCleaner: OldFileCleaner,
    private val schedulers: DispatcherProvider
) : CalteVioRepository {
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLog.report(throwable)
        }
    }

    override fun fetchFile(path: String): Flowable<OptionalFile> =
        calteVioFilesProvider.getMenuFileForUrl(path)

    /**
     * fromCallable defers the local-file lookup to subscription, so with subscribeOn the lookup,
     * the exists() check and the download all start on diskIO.
     */
    override fun downloadResource(resource: OnboardResource) =
        Single
            .fromCallable { calteVioFilesProvider.getLocalFile(resource.fileName) }
            .downloadIfMissing(resource)
            .subscribeOn(schedulers.diskIO)

    // Downloads the resource only when no local copy exists yet.
    private fun Single<File>.downloadIfMissing(resource: OnboardResource): Completable {
        return this.flatMapCompletable {
            if (it.exists()) {
                Completable.complete()
            } else {
                // andThen clears the cache only after the download completes. A failed download
                // skips the clear and fails the Completable.
                pdfDownloader.download(resource, it).andThen(calteVioFilesCache.clear())
            }
        }
    }

    /**
     * Cleaner errors are reported and swallowed, so the cache is cleared even when deleting fails.
     * Errors from the cache clear still propagate.
     */
    override fun clearAll() = calteVioFilesCleaner
        .deleteExpired()
        .doOnError(ErrorLogger)
        .onErrorComplete()
        .andThen(calteVioFilesCache.clear())
        .subscribeOn(schedulers.diskIO)
}

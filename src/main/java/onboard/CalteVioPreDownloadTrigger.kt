/*
 * Clears the stored CalteVio files and runs the pre-download, logging errors from each branch
 * separately, then reports the outcome to the sync logger. mergeArray subscribes to both at once,
 * so clearing does not have to finish before downloads start.
 */
package onboard

import logging.ErrorLog
import app.onboard2.CalteVioRepository
import app.sync.SyncLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.exceptions.CompositeException

class CalteVioPreDownloadTrigger(
    private val calteVioRepository: CalteVioRepository,
    private val calteVioPreDownloadInteractor: CalteVioPreDownloader,
    private val eventTrigger: SyncLogger
) {
    fun start(): Completable {
        return Completable
            .mergeArray(
                calteVioRepository.clearAll().doOnError { ErrorLog.logError(it) },
                calteVioPreDownloadInteractor.preDownload()
                    .doOnError {
                        // Several downloads that fail together arrive as one CompositeException,
                        // so their inner exceptions are added to the log text.
                        if (it is CompositeException) {
                            ErrorLog.logError(it, it.exceptions.toString())
                        } else {
                            // Because doOnError sits downstream of doFinally, an error reaches
                            // eventTrigger.logError before flush runs.
                            ErrorLog.logError(it)
                        }
                    }
            )
            .doFinally { eventTrigger.flush() }
            .doOnError(eventTrigger::logError)
    }
}

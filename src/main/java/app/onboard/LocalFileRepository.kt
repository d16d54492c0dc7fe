/*
 * Keeps the latest listing of the local folder's top-level entries and streams it to subscribers.
 * clear(), once subscribed, reads the folder and pushes the listing into a BehaviorSubject. The
 * subject replays the most recent list to each new getFiles() subscriber.
 */
package app.onboard

import app.onboard2.CalteVioFileCache
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File

class LocalFileRepository(private val calteVioLocalFolderProvider: CalteVioLocalFolderProvider) : CalteVioFileCache {

    private val filesSubject: BehaviorSubject<List<File>> = BehaviorSubject.create()

    /**
     * LATEST keeps only the newest list under backpressure, and distinctUntilChanged skips a
     * listing equal to the previous one. Nothing is emitted before clear() first runs.
     */
    override fun getFiles(): Flowable<List<File>> = filesSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()

    override fun clear(): Completable {
        return Completable.fromCallable { loadFiles() }
    }

    private fun loadFiles() {
        val filesArray = calteVioLocalFolderProvider.getFolder().listFiles()
        // listFiles returns null for a missing or unreadable folder, so subscribers then get an
        // empty list.
        val filesList = filesArray?.toList() ?: emptyList()
        filesSubject.onNext(filesList)
    }
}

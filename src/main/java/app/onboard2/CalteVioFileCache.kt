package app.onboard2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.io.File

/**
 * Interface for managing the file cache for onboard menu resources
 */
internal interface CalteVioFileCache {

    /**
     * Get observable stream of cached menu files
     */
    fun getFiles(): Flowable<List<File>>

    /**
     * Clear all cached menu files
     */
    fun clear(): Completable
}

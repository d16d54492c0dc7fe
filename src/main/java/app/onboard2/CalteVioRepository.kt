package app.onboard2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.booking.OptionalFile
import app.onboard.resource.OnboardResource

/**
 * Repository interface for onboard menu data
 */
interface CalteVioRepository {

    /**
     * Fetch a file by its path
     */
    fun fetchFile(path: String): Flowable<OptionalFile>

    /**
     * Download an onboard resource
     */
    fun downloadResource(resource: OnboardResource): Completable

    /**
     * Clear all cached menu data
     */
    fun clearAll(): Completable
}

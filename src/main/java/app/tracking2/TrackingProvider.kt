/*
 * Declares a single tracker call that returns an RxJava Completable.
 */
package app.tracking2

import io.reactivex.rxjava3.core.Completable

interface TrackingProvider {
    fun getTracker(): Completable
}

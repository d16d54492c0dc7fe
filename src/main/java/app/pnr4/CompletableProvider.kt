package app.pnr4

import io.reactivex.rxjava3.core.Completable

/**
 * Hands out a Completable for callers to subscribe to.
 */
interface CompletableProvider {
    fun getCompletable(): Completable
}

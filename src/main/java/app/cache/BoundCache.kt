package app.cache

import app.booking3.Bound
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The bounds of the stored trips, kept in memory so every screen reads the same list without a
 * database query. The trip repository fills it; deleting trips from the database removes their
 * bounds here too, so observers see the change at once.
 */
class BoundCache {

    private val bounds = BehaviorSubject.create<List<Bound>>()

    /**
     * False until the bounds were loaded once.
     */
    fun isLoaded(): Boolean = bounds.hasValue()

    fun put(loadedBounds: List<Bound>) {
        bounds.onNext(loadedBounds)
    }

    /**
     * The current bounds first (once loaded), then every change.
     */
    fun observe(): Observable<List<Bound>> = bounds.hide()

    fun clearAll(): Completable = Completable.fromAction { bounds.onNext(emptyList()) }

    /**
     * Drops the bounds of these PNRs; nothing happens before the bounds were loaded.
     */
    fun deleteByPnrs(pnrs: List<String>): Completable = Completable.fromAction {
        bounds.value?.let { current -> bounds.onNext(current.filter { it.tripPnr !in pnrs }) }
    }
}

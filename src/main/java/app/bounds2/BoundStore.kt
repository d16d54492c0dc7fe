/*
 * Persists bounds and exposes them as a stream or by pnr; subclasses supply the queries, while
 * saveBound combines insert and update.
 */
package app.bounds2

import io.reactivex.rxjava3.core.Flowable
import logging.Logger

abstract class BoundStore {

    abstract fun observeBounds(): Flowable<List<BoundWithFlightBookings>>

    abstract fun insertBound(bound: Bound): Long

    abstract fun updateBound(bound: Bound)

    abstract suspend fun findBoundByPnr(pnr: String): BoundWithFlightBookings

    /**
     * Returns the insert result even when the update ran, so for an existing bound the caller gets
     * -1, not a row id.
     */
    open fun saveBound(bound: Bound): Long {
        return insertBound(bound).also { inserted ->
            Logger.debug("Insert bound $inserted $bound")
            // -1 means the row was not inserted, so the existing one is updated instead
            if (inserted == -1L) {
                Logger.debug("Update bound $inserted $bound")
                updateBound(bound)
            }
        }
    }
}

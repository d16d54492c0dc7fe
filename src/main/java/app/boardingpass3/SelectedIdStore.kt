/*
 * Keeps a set of BoardingPassId values only in memory. It can be replaced or emptied through
 * Completables that run on the diskIO scheduler once subscribed, and queried directly on the
 * calling thread.
 */
package app.boardingpass3

import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdStore
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Completable

internal class SelectedIdStore(private val coreSchedulers: DispatcherProvider) : BoardingPassIdStore {

    private var ids = mutableSetOf<BoardingPassId>()

    /**
     * The old ids are cleared before the new ones are added, so the result equals newIds exactly,
     * with no leftover entries.
     */
    override fun replaceIds(newIds: Set<BoardingPassId>): Completable {
        return Completable.fromCallable {
            ids.clear()
            ids.addAll(newIds)
        }.subscribeOn(coreSchedulers.diskIO)
    }

    override fun hasId(id: BoardingPassId): Boolean {
        return ids.contains(id)
    }

    override fun reset(): Completable =
        Completable.fromCallable { ids.clear() }.subscribeOn(coreSchedulers.diskIO)
}

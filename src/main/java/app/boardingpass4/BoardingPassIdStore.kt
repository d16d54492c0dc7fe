package app.boardingpass4

import io.reactivex.rxjava3.core.Completable
/**
 * Defines the basic interface for the [BoardingPassId] store.
 * The store allows to replace, check and reset the ids.
 */
interface BoardingPassIdStore {

    /**
     * Replaces the whole stored set of ids with newIds.
     */
    fun replaceIds(newIds: Set<BoardingPassId>) : Completable

    fun hasId(id: BoardingPassId): Boolean

    fun reset(): Completable
}

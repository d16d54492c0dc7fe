package app.boardingpass4

import Oz.b_2

/**
 * Defines the basic interface for the [BoardingPassId] store.
 * The store allows to replace, check and reset the ids.
 */
interface BoardingPassIdStore {

    /**
     * Replaces the whole stored set of ids with newIds.
     */
    fun replaceIds(newIds: Set<BoardingPassId>) : b_2

    fun hasId(id: BoardingPassId): Boolean

    fun reset(): b_2
}

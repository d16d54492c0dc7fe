package app.boardingpass3

import Oz.b_2
import Sz.h_2
import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdStore

internal class IdsSaver(private val downloadedIdsStore: BoardingPassIdStore) :
    h_2<Set<BoardingPassId>, b_2> {

    override fun apply(t: Set<BoardingPassId>): b_2 {
        // Passes the full id set from each sync to replaceIds.
        return downloadedIdsStore.replaceIds(t)
    }
}

/*
 * Passes the whole key set from the synchronizer chain to BoardingPassIdStore.replaceIds in one
 * call and returns that write.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdStore

internal class IdsSaver(private val downloadedIdsStore: BoardingPassIdStore) :
    Function<Set<BoardingPassId>, Completable> {

    override fun apply(t: Set<BoardingPassId>): Completable {
        return downloadedIdsStore.replaceIds(t)
    }
}

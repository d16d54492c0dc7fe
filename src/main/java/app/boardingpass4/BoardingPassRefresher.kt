/*
 * Chains the cache clear and the shortcuts update into one Completable returned to the caller.
 */
package app.boardingpass4

import io.reactivex.rxjava3.core.Completable
import app.shortcuts.ShortcutsUpdater
import boardingpass.BoardingPassRepository

/**
 * Runs [BoardingPassRepository.clearCache] and updates the shortcuts afterwards.
 */
class BoardingPassRefresher(
        private val boardingPassRepository: BoardingPassRepository,
        private val shortcutsUpdater: ShortcutsUpdater
) {

    fun refreshAll(): Completable {
        // andThen starts the update only after clearing completes; a clearing error skips it.
        return boardingPassRepository.clearCache()
                .andThen(Completable.fromCallable { shortcutsUpdater.update() })
    }
}

package app.boardingpass4

import Oz.b_2
import app.shortcuts.ShortcutsUpdater
import boardingpass.BoardingPassRepository

/**
 * Runs [BoardingPassRepository.clearCache] and updates the shortcuts afterwards.
 */
class BoardingPassRefresher(
        private val boardingPassRepository: BoardingPassRepository,
        private val shortcutsUpdater: ShortcutsUpdater
) {

    /**
     * The shortcuts update is wrapped in a lambda and chained after clearCache.
     */
    fun refreshAll(): b_2 {
        return boardingPassRepository.clearCache()
                .o(b_2.z { shortcutsUpdater.update() })
    }
}

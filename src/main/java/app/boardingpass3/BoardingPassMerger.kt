/*
 * Decides which stored and which fetched boarding pass entities to keep after a fetch.
 * mergeBoardingPasses lets BoardingPassSplitter split the data, filters the fetched passes against
 * the stored ones that survive the split, and deduplicates those stored passes.
 */
package app.boardingpass3

import app.booking3.Trip
import app.boardingpassdb.BoardingPassEntity

internal class BoardingPassMerger(
    private val deprecatedBoardingPassSelector: BoardingPassDeduplicator,
    private val boardingPassBookingMatcher: BoardingPassSplitter
) {

    /**
     * False only when a stored pass with the same key is at least as recent and has a deletion date.
     */
    private fun isNewerOrUnmatched(
        fetchedMbp: BoardingPassEntity,
        oldMbps: List<BoardingPassEntity>
    ): Boolean {
        val correspondingMbp = oldMbps.firstOrNull { it.key == fetchedMbp.key }

        return correspondingMbp == null || fetchedMbp.lastChanged.isAfter(correspondingMbp.lastChanged) || correspondingMbp.deletedAt == null
    }

    fun mergeBoardingPasses(
        oldBoardingPassesDB: List<BoardingPassEntity>,
        newBoardingPassesDB: List<BoardingPassEntity>,
        trips: List<Trip>
    ): Pair<List<BoardingPassEntity>, List<BoardingPassEntity>> {
        val (deleteMbps, updateMbps) = boardingPassBookingMatcher.splitBoardingPasses(
            oldBoardingPassesDB,
            newBoardingPassesDB,
            trips
        )

        // List minus removes every element equal to one in deleteMbps, so fetched passes are then
        // compared only with the stored passes that survive.
        val mbpsWithoutDeleted =
            oldBoardingPassesDB - deleteMbps

        val mbpsWithoutDuplicateOldVersions = updateMbps
            .filter { isNewerOrUnmatched(it, mbpsWithoutDeleted) }

        val remainingOldMbps = deprecatedBoardingPassSelector.removeDuplicates(
            mbpsWithoutDeleted
        )
        // removeDuplicates must return a mutable list. The split-off passes are appended after the
        // deduplicated ones, in the first element of the pair.
        remainingOldMbps.addAll(deleteMbps)

        return Pair(
            remainingOldMbps,
            mbpsWithoutDuplicateOldVersions
        )
    }
}

package boardingpassdb

import app.boardingpassdb.BoardingPassEntity

/**
 * Splits stored passes for deduplication: the passes already marked deleted stay marked ([kept]),
 * the others are the candidates whose older duplicates are marked.
 */
object BoardingPassDbFilters {

    fun kept(boardingPasses: List<BoardingPassEntity>): List<BoardingPassEntity> = boardingPasses.filter { it.deletedAt != null }

    fun candidates(boardingPasses: List<BoardingPassEntity>): List<BoardingPassEntity> = boardingPasses.filter { it.deletedAt == null }
}

package app.boardingpassdb

/**
 * Copies a list of stored passes, so what is handed on does not change with the list it came from.
 */
object BoardingPassListCopier {

    fun copy(boardingPasses: List<BoardingPassEntity>): List<BoardingPassEntity> = ArrayList(boardingPasses)
}

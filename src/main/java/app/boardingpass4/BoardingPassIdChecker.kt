package app.boardingpass4

/**
 * Checks if a [BoardingPassId] is contained.
 */
interface BoardingPassIdChecker {
    /**
     * Returns true when this checker holds an equal id.
     */
    fun contains(id: BoardingPassId): Boolean
}

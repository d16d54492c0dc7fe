/*
 * Wrapper for one ValdaTiaDB row, defaulting to the empty placeholder.
 */
package valdatia

data class ValdaTiaDBRel(
    var valdaTiaDB: ValdaTiaDB = ValdaTiaDB.EMPTY
)

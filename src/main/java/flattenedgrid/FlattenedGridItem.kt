package flattenedgrid

import app.booking3.BoardingPass

/** One cell of the boarding-pass grid (a passenger's pass on a leg), as the grid's legs flattened into one list. */
data class FlattenedGridItem(val legIndex: Int, val boardingPass: BoardingPass)

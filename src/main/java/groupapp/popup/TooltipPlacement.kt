package groupapp.popup

import androidx.compose.ui.e_2
import collection.CollectionUtils
import tuple.Pair2

internal fun calculatePlacement(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int,
): Pair2<e_2.b_2, Int> {
    return resolvePlacement(isFitsStart, isFitsEnd, isFitsCenter, endPlacementOffset, startPlacementOffset, centerPlacementOffset)
}

private fun resolvePlacement(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int,
): Pair2<e_2.b_2, Int> {
    val alignmentCompanion = e_2.a
    val endAlignment = alignmentCompanion.k()
    val centerAlignment = alignmentCompanion.g()
    val startAlignment = alignmentCompanion.j()
    // Candidates are kept in parallel lists ordered end, center, start.
    val alignments = CollectionUtils.listOf(arrayOf(endAlignment, centerAlignment, startAlignment))
    val offsets = CollectionUtils.listOf(arrayOf(endPlacementOffset, centerPlacementOffset, startPlacementOffset))
    val mutableList = mutableListOf<Pair2<e_2.b_2, Int>>()

    for (i in 0..2) {
        // Flags use the same end, center, start order, so index i selects the matching alignment
        // and offset.
        if (CollectionUtils.listOf(arrayOf(isFitsEnd, isFitsCenter, isFitsStart))[i]) {
            mutableList.add(Pair2(alignments[i], offsets[i]))
        }
    }

    // The first fitting candidate wins, so end beats center and center beats start.
    return CollectionUtils.firstOrNull(mutableList)
        ?: Pair2(
            alignments[if (isFitsStart) 0 else if (isFitsEnd) 2 else 1],
            offsets[if (isFitsStart) 0 else if (isFitsEnd) 2 else 1],
        )
}

/*
 * Chooses a horizontal alignment and its matching offset for a tooltip from three fit flags,
 * preferring end, then center, then start. The public entry forwards its arguments unchanged to
 * the private resolver, which pairs each alignment with its offset by list index.
 */
package groupapp.popup

import androidx.compose.ui.Alignment

internal fun calculatePlacement(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int,
): Pair<Alignment.Horizontal, Int> {
    return resolvePlacement(isFitsStart, isFitsEnd, isFitsCenter, endPlacementOffset, startPlacementOffset, centerPlacementOffset)
}

private fun resolvePlacement(
    isFitsStart: Boolean,
    isFitsEnd: Boolean,
    isFitsCenter: Boolean,
    endPlacementOffset: Int,
    startPlacementOffset: Int,
    centerPlacementOffset: Int,
): Pair<Alignment.Horizontal, Int> {
    val alignmentCompanion = Alignment.Companion
    val endAlignment = alignmentCompanion.End
    val centerAlignment = alignmentCompanion.CenterHorizontally
    val startAlignment = alignmentCompanion.Start
    // Candidates are kept in parallel lists ordered end, center, start.
    val alignments = listOf(endAlignment, centerAlignment, startAlignment)
    val offsets = listOf(endPlacementOffset, centerPlacementOffset, startPlacementOffset)
    val mutableList = mutableListOf<Pair<Alignment.Horizontal, Int>>()

    for (i in 0..2) {
        // Example: end false, center true, start true gives the list [center, start], so
        // firstOrNull returns CenterHorizontally with centerPlacementOffset.
        if (listOf(isFitsEnd, isFitsCenter, isFitsStart)[i]) {
            mutableList.add(Pair(alignments[i], offsets[i]))
        }
    }

    // Only reached when all three flags are false, so both conditions fall through to index 1,
    // giving center alignment with the center offset.
    return mutableList.firstOrNull()
        ?: Pair(
            alignments[if (isFitsStart) 0 else if (isFitsEnd) 2 else 1],
            offsets[if (isFitsStart) 0 else if (isFitsEnd) 2 else 1],
        )
}

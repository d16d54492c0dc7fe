package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Aligns the element to the parent's end; centers it vertically in the parent unless [isExpanded]. */
internal class ConstrainTopToParent(
    private val isExpanded: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end, 0.dp)
            // Linking top and bottom centers it vertically. When expanded it stays at the top,
            // leaving room below for the department code.
            if (!isExpanded) {
                top.linkTo(parent.top, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
            }
        }
    }
}

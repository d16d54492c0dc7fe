package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Aligns the element to the top end corner of the parent. */
object ConstrainToParent : (ConstrainScope) -> Unit {
    /**
     * Pins the element to the top end corner without margins; the stops count uses this.
     */
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end, 0.dp)
            top.linkTo(parent.top, 0.dp)
        }
    }
}

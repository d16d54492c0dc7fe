/*
 * Provides a constraint lambda that aligns the element's end with the parent's end and puts its
 * top 2dp below a reference's bottom, used for the department code under the stops label.
 */
package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Aligns the element to the parent's end, slightly below [reference]. */
internal class ConstrainBelowWithSmallMargin(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end, 0.dp)
            top.linkTo(reference.bottom, 2.dp)
        }
    }
}

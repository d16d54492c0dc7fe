/*
 * Provides a constraint lambda that ends the element 4dp before a reference's start. If isExpanded
 * is false, links to both parent top and bottom centre it vertically; if true, it gets no vertical
 * link at all.
 */
package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the element before [reference]; centers it vertically in the parent unless [isExpanded]. */
internal class ConstrainBelowWithMargin(
    private val reference: ConstrainedLayoutReference,
    private val isExpanded: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(reference.start, 4.dp)
            if (!isExpanded) {
                top.linkTo(parent.top, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
            }
        }
    }
}

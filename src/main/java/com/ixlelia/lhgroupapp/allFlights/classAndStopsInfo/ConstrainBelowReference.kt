/*
 * Provides a constraint lambda that pins an element's end to the parent's end and its top flush
 * against another reference's bottom, used for the stop details under the count.
 */
package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Aligns the element to the parent's end, below [reference]. */
internal class ConstrainBelowReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            end.linkTo(parent.end, 0.dp)
            top.linkTo(reference.bottom, 0.dp)
        }
    }
}

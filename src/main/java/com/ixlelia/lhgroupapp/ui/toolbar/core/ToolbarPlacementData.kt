package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * How the collapsing toolbar places one of its children. [whenCollapsed] and [whenExpanded] are
 * null for a pinned child, which stays at the top start; otherwise the child moves between the two
 * alignments with the collapse progress.
 */
internal class ToolbarPlacementData(
    val whenCollapsed: Alignment?,
    val whenExpanded: Alignment?
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ToolbarPlacementData
}

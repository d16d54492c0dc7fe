package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/** Alignment of a body element inside the whole scaffold, set by ToolbarScaffoldScope.align. */
internal class ScaffoldAlignment(val alignment: Alignment) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ScaffoldAlignment
}

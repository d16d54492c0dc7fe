package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ToolbarDefaults {
    /**
     * Moves the element from [whenExpanded] inside the expanded toolbar to [whenCollapsed] inside
     * the collapsed toolbar as it collapses. Applies to direct children of the toolbar content.
     */
    fun modifier(modifier: Modifier, whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        modifier.then(ToolbarPlacementData(whenCollapsed, whenExpanded))
}

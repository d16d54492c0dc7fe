package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Receiver of the body of CollapsingToolbarScaffoldWithFab. */
@Stable
interface ToolbarScaffoldScope {
    /**
     * Places the element at [alignment] inside the whole scaffold instead of below the toolbar.
     */
    fun Modifier.align(alignment: Alignment): Modifier =
        this.then(ScaffoldAlignment(alignment))

    companion object Instance : ToolbarScaffoldScope
}

package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf

/**
 * State of a CollapsingToolbarScaffoldWithFab: the toolbar height and, for the EnterAlways
 * strategy, how far the whole toolbar is moved up (offsetY, 0 or negative).
 */
@Stable
class ToolbarScaffoldState(
    val toolbarState: ToolbarScrollController,
    initialOffsetY: Int = 0
) {
    internal val offsetYState: MutableState<Int> = mutableIntStateOf(initialOffsetY)

    val offsetY: Int
        get() = offsetYState.value
}

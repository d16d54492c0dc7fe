package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * How body scrolling moves the toolbar.
 *
 * EnterAlways: the whole toolbar scrolls off the top and comes back as soon as the body scrolls
 * down. ExitUntilCollapsed: the toolbar shrinks to its collapsed height and stays there; the body
 * area ends at the collapsed toolbar.
 */
enum class ToolbarScrollStrategy {
    EnterAlways {
        override fun create(
            offsetY: MutableState<Int>,
            toolbarState: ToolbarScrollController,
            flingBehavior: FlingBehavior
        ): NestedScrollConnection = EnterAlwaysNestedScrollConnection(offsetY, toolbarState, flingBehavior)
    },
    ExitUntilCollapsed {
        override fun create(
            offsetY: MutableState<Int>,
            toolbarState: ToolbarScrollController,
            flingBehavior: FlingBehavior
        ): NestedScrollConnection = ExitUntilCollapsedNestedScrollConnection(toolbarState, flingBehavior)
    };

    internal abstract fun create(
        offsetY: MutableState<Int>,
        toolbarState: ToolbarScrollController,
        flingBehavior: FlingBehavior
    ): NestedScrollConnection
}

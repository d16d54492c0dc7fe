/*
 * Routes the body's nested scroll and fling into the toolbar height. Upward deltas go to the
 * toolbar before the body, and downward ones go to it only with what the body left over. Each
 * method returns only the vertical part the toolbar used.
 */
package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Scrolling up collapses the toolbar before the body scrolls; scrolling down expands it only after
 * the body has reached its top. The toolbar never leaves the screen.
 */
internal class ExitUntilCollapsedNestedScrollConnection(
    private val toolbarState: ToolbarScrollController,
    private val flingBehavior: FlingBehavior
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        // Example: dy -30 with a height of 60 and a minHeight of 56 uses -4, leaving -26 for the
        // body.
        val consumed = if (dy < 0f) toolbarState.consume(dy) else 0f
        return Offset(0f, consumed)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        val used = if (dy > 0f) toolbarState.consume(dy) else 0f
        return Offset(0f, used)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val y = available.y
        val left = if (y < 0f) toolbarState.fling(flingBehavior, y) else y
        // y minus the velocity left over is what the toolbar used; a positive velocity returns 0
        // here.
        return Velocity(0f, y - left)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val y = available.y
        val left = if (y > 0f) toolbarState.fling(flingBehavior, y) else y
        return Velocity(0f, y - left)
    }
}

/*
 * Handles nested scrolling for a toolbar that reappears as soon as the content scrolls down.
 * offsetY holds the toolbar offset, bounded between -maxOffset and 0 by the coercions below.
 * Upward drags go to toolbarState.consume first, and the rest collapses the offset. Downward drags
 * expand the offset first and send the rest to toolbarState.consume. Offset deltas pass through an
 * OffsetAccumulator built on offsetY.
 */
package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class EnterAlwaysNestedScrollConnection(
    private val offsetY: MutableState<Int>,
    private val toolbarState: ToolbarScrollController,
    private val flingBehavior: FlingBehavior
) : NestedScrollConnection {
    private val accumulator = OffsetAccumulator(offsetY)

    override suspend fun onPreFling(available: Velocity): Velocity {
        val y = available.y
        // For zero or upward velocity, y - y reports nothing consumed. For downward velocity, the
        // result is y minus the value toolbarState.fling returns.
        val consumed = if (y > 0f) {
            toolbarState.fling(flingBehavior, y)
        } else {
            y
        }
        return Velocity(0f, y - consumed)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        val max = toolbarState.maxOffset
        val current = offsetY.value.toFloat()
        return if (dy < 0f) {
            val consumed = toolbarState.consume(dy)
            // The clamp keeps current + remaining at or above -max. With max=100 and current=-30,
            // remaining is held at -70 or above.
            val remaining = (dy - consumed).coerceAtLeast(-max - current)
            accumulator.add(remaining)
            Offset(0f, consumed + remaining)
        } else {
            // The offset may not pass 0. With current=-30 and dy=50, y=30 is applied and the other
            // 20 goes to consume.
            val y = dy.coerceAtMost(-current)
            accumulator.add(y)
            Offset(0f, y + toolbarState.consume(dy - y))
        }
    }
}

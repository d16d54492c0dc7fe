package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Height of the collapsing toolbar, between [minHeight] (collapsed) and [maxHeight] (expanded).
 * Scroll deltas change the height; [progress] is 1 when expanded and 0 when collapsed.
 *
 * The toolbar layout sets minHeight and maxHeight from its children on every measure. Before the
 * first measure the height is the initial value, which the layout clamps into that range, so
 * Int.MAX_VALUE starts expanded and 0 starts collapsed.
 */
@Stable
class ToolbarScrollController(
    initialHeight: Int = Int.MAX_VALUE
) : ScrollableState {

    var height: Int by mutableIntStateOf(initialHeight)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        internal set

    var maxHeight: Int by mutableIntStateOf(0)
        internal set

    /** 1f when fully expanded, 0f when fully collapsed. A toolbar that cannot collapse reports 1f. */
    val progress: Float
        get() =
            if (maxHeight == minHeight) {
                1f
            } else {
                ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)
            }

    /** How far, in pixels, the whole toolbar can be moved off the top: its current height. */
    val maxOffset: Float
        get() = height.coerceAtMost(maxHeight).toFloat()

    private val scrollableState = ScrollableState { value -> consume(value) }

    // The part of a delta below one pixel, added to the next delta
    private var deferredConsumption = 0f

    /** Called by the layout so the height stays inside the measured range. */
    internal fun updateBounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }

    /**
     * Changes the height by [delta] pixels (negative collapses), as far as the range allows, and
     * returns the part of the delta that was used.
     */
    fun consume(delta: Float): Float {
        val current = height.coerceIn(minHeight, maxHeight)
        val consumed =
            if (delta < 0) {
                maxOf(minHeight.toFloat() - current, delta)
            } else {
                minOf(maxHeight.toFloat() - current, delta)
            }
        val total = consumed + deferredConsumption
        val whole = total.toInt()
        deferredConsumption = total - whole
        height = current + whole
        return consumed
    }

    /** Animates the toolbar to its collapsed height. */
    suspend fun collapse(duration: Int = DEFAULT_DURATION) = animateTo(minHeight, duration)

    /** Animates the toolbar to its expanded height. */
    suspend fun expand(duration: Int = DEFAULT_DURATION) = animateTo(maxHeight, duration)

    private suspend fun animateTo(target: Int, duration: Int) {
        val start = height.coerceIn(minHeight, maxHeight)
        scroll {
            val animatable = Animatable(start, Int.VectorConverter)
            var last = start
            animatable.animateTo(target, tween(duration)) {
                scrollBy((value - last).toFloat())
                last = value
            }
        }
    }

    /**
     * Flings the toolbar with [velocity] pixels per second and returns the velocity left once the
     * toolbar has reached its end.
     */
    suspend fun fling(flingBehavior: FlingBehavior, velocity: Float): Float {
        var left = velocity
        scroll {
            with(flingBehavior) {
                left = performFling(left)
            }
        }
        return left
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) = scrollableState.scroll(scrollPriority, block)

    private companion object {
        const val DEFAULT_DURATION = 200
    }
}

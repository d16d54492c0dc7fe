package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.MutableState

/**
 * Adds float scroll deltas to an integer pixel offset. The fraction below one pixel is kept and
 * added to the next delta, so slow scrolls still move the offset.
 */
internal class OffsetAccumulator(
    private val offsetY: MutableState<Int>
) {
    private var remainder = 0f

    fun add(delta: Float) {
        val total = delta + remainder
        val whole = total.toInt()
        remainder = total - whole
        if (whole != 0) {
            offsetY.value += whole
        }
    }
}

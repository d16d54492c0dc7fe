/*
 * A Scroller that applies one clamped duration to every scroll and uses a linear interpolator by
 * default.
 */
package legs.ui

import android.content.Context
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Scroller

/**
 * A [Scroller] that ignores the duration passed to [startScroll]
 * and uses the given one instead, clamped to 0..3000 ms.
 *
 */
public class LegPagerScroller(
    context: Context,
    duration: Int,
    interpolator: Interpolator = LinearInterpolator()
) : Scroller(context, interpolator) {

    private var durationMs: Int = 0

    init {
        setDurationMs(duration)
    }

    private fun setDurationMs(durationMs: Int) {
        // For example, -5 becomes 0, 5000 becomes 3000, and 200 stays 200.
        this.durationMs = when {
            durationMs <= 0 -> 0
            durationMs >= MAX_DURATION -> MAX_DURATION
            else -> durationMs
        }
    }

    /**
     * The caller's duration argument is discarded in favour of the stored value.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, durationMs)
    }

    public companion object {
        private const val MAX_DURATION: Int = 3000
    }
}

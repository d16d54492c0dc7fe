package camera.framerate2

import android.util.Range
import camera.framerate.FrameRateStrategy
import com.belritra.datacapture.core.internal.module.source.p_2

/**
 * A frame rate strategy that drops ranges whose upper bound is 24 fps before choosing a range.
 */
public object FrameRateFilter : FrameRateStrategy() {
    /**
     * Exposed through blockedModels.
     */
    public val BLOCKED_MODELS: String = "CPH2415|CPH2413|CPH2417"

    override fun filterFrameRates(frameRateRanges: Array<Range<Int>?>, frameRate: Float): Range<Int>? {
        // Remove any range where the upper bound is exactly 24
        val filteredRanges =
            frameRateRanges.filter { range -> range!!.upper != 24 }.toTypedArray()

        // The final choice is made on the reduced array only.
        return p_2.d(filteredRanges, frameRate)
    }

    override val blockedModels: String
        get() = BLOCKED_MODELS
}

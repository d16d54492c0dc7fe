/*
 * Frame rate strategy for a fixed set of device models that hands range selection to p_2.e,
 * passing the available ranges and the current rate unchanged.
 */
package device.framerate

import camera.FrameRateStrategy
import android.util.Range
import com.belritra.datacapture.core.internal.module.source.p_2

/**
 * Frame rate range selection for the listed device models.
 */
object FrameRateRangeOverride : FrameRateStrategy() {
    override val deviceModels = "a80|bv5900|bv5100pro|bv5900pro"

    override fun selectFrameRateRange(
        frameRateRanges: Array<out Range<Float>>,
        currentFrameRate: Float
    ) = p_2.e(frameRateRanges, currentFrameRate)
}

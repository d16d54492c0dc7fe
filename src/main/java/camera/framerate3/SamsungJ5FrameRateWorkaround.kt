/*
 * Supplies camera settings and a frame-rate range choice for device models matched by its pattern,
 * handing range selection to a shared helper.
 */
package camera.framerate3

import android.util.Range
import app.device.CameraSettings
import quirks.FrameRateStrategy

internal object SamsungJ5FrameRateWorkaround : FrameRateStrategy() {
    /**
     * The pattern is lowercase and ends in .*, so it covers any model string beginning with sm-j50
     * or sm-j51.
     */
    override val deviceModelPattern = "(sm-j50|sm-j51).*"
    override val config: CameraSettings = CameraSettings.derive(defaultSettings, false, 0.0f, true, false, 0, 111)

    override fun selectFrameRateRange(
        frameRateRanges: Array<Range<Int>>,
        minFrameRate: Float,
    ): Range<Int>? = com.belritra.datacapture.core.internal.module.source.p_2.e(frameRateRanges, minFrameRate)
}

// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package camera

import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings

/** Collects camera settings and builds the engine's form of them. */
class CameraSettingsBuilder {
    var preferredResolution: Int = 0
    var zoomFactor: Float = 1f
    var maxFrameRate: Float = 30f

    fun build(): NativeCameraSettings = NativeCameraSettings(preferredResolution, zoomFactor, maxFrameRate)
}

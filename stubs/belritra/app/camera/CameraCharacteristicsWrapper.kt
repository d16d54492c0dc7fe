// Stand-in for the Belritra data-capture SDK's camera module (closed, not served by any registry): only the members the app calls.
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.util.Rational

/** A camera's Camera2 characteristics, read the way the SDK's camera module reads them. */
class CameraCharacteristicsWrapper(val characteristics: CameraCharacteristics) {
    fun sensorOrientation(): Int = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0

    /** Square pixels: Camera2 reports no pixel aspect ratio. */
    fun pixelAspectRatio(): Rational = Rational(1, 1)

    fun hardwareLevel(): Int =
        characteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] ?: CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
}

/*
 * Exposes one camera's characteristics through CameraInfoContract. Sensor orientation and pixel
 * aspect ratio are read once at construction, while the timestamp source and hardware level are
 * queried on each call.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.util.Rational
import camerainfo.CameraInfoContract

class CameraInfoAdapter(override val id: String, cameraCharacteristics: CameraCharacteristics) :
    CameraInfoContract {

    private val characteristicsWrapper = CameraCharacteristicsWrapper(cameraCharacteristics)

    private val sensorOrientation = characteristicsWrapper.sensorOrientation()

    private val pixelAspectRatio = characteristicsWrapper.pixelAspectRatio()

    override fun sensorOrientation(): Int {
        return sensorOrientation
    }


    override fun pixelAspectRatio(): Rational {
        return pixelAspectRatio
    }


    /**
     * True only when the timestamp source key is present and equals REALTIME.
     */
    override fun hasRealtimeTimestamps(): Boolean {
        return characteristicsWrapper.characteristics[CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE] ==
            CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME
    }

    override fun characteristics(): CameraCharacteristicsWrapper {
        return characteristicsWrapper
    }

    override fun hardwareLevel(): Int {
        // Maps FULL to 2 and LEGACY to 3, and every other level returned by the wrapper becomes 0.
        return when (characteristicsWrapper.hardwareLevel()) {
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> {
                2
            }
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> {
                3
            }
            else -> {
                0
            }
        }
    }
}

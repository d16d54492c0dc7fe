// Stand-in for the Belritra data-capture SDK's camera module (closed, not served by any registry): only the members the app calls.
package camerainfo

import android.util.Rational
import app.camera.CameraCharacteristicsWrapper

/** What the SDK's camera module knows of one camera of the device. */
interface CameraInfoContract {
    val id: String

    fun sensorOrientation(): Int

    fun pixelAspectRatio(): Rational

    fun hasRealtimeTimestamps(): Boolean

    fun characteristics(): CameraCharacteristicsWrapper

    fun hardwareLevel(): Int
}

/*
 * Counts shakes from sensor events and passes the running count to the callback. A reading counts
 * when total acceleration exceeds 2.3 g. Events within 300 ms of the last counted shake are
 * ignored, and a gap over 800 ms restarts the count at 1. The state lives in two fields that only
 * onSensorChanged changes.
 */
package sensor.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(private val callback: (Int) -> Unit) : SensorEventListener {
    /**
     * The starting value of 0 lets the first strong reading pass the slop check.
     */
    private var lastShakeTimestamp = 0L
    private var shakeCount = 0

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        // Dividing by standard gravity gives values in g, so a device at rest reads about 1.
        val gX = values[0] / SensorManager.GRAVITY_EARTH
        val gY = values[1] / SensorManager.GRAVITY_EARTH
        val gZ = values[2] / SensorManager.GRAVITY_EARTH
        // Total acceleration in g, ignoring direction
        if (sqrt((gX * gX + gY * gY + gZ * gZ).toDouble()) > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            // Ignore shakes that follow the previous one too closely
            if (lastShakeTimestamp + SHAKE_SLOP_TIME_MS <= now) {
                // For example, shakes at 0, 400 and 1300 ms give counts 1, 2, then 1, because 400
                // + 800 < 1300.
                if (lastShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    shakeCount = 0
                }
                lastShakeTimestamp = now
                shakeCount++
                callback(shakeCount)
            }
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3f
        private const val SHAKE_SLOP_TIME_MS = 300L
        private const val SHAKE_COUNT_RESET_TIME_MS = 800L
    }
}

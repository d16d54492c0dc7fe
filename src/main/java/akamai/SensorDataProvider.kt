/*
 * Fetches sensor data from the SDK and logs only its first 15 characters; a null result throws
 * NullPointerException.
 */
package akamai

import com.cyberfend.cyfsecurity.CYFMonitor
import logging.Logger

class SensorDataProvider {
    fun getSensorData(): String {
        return CYFMonitor
            .getSensorData()!!
            .also { sensorData ->
                Logger.log("CYFMonitor.getSensorData: ${sensorData.take(15)}...")
            }
    }
}

/*
 * Returns a rebuilt request with fresh sensor data under X-acf-sensor-data; addHeader appends, so
 * an existing value of that header is kept alongside.
 */
package akamai

import okhttp3.Request

class SensorDataHeaderAdder(private val sensorDataProvider: SensorDataProvider){

    fun addSensorHeader(request: Request): Request {
        return request.newBuilder()
            .addHeader(AKAMAI_SENSOR_DATA_HEADER_KEY, sensorDataProvider.getSensorData())
            .build()
    }

    private companion object {
        const val AKAMAI_SENSOR_DATA_HEADER_KEY = "X-acf-sensor-data"
    }

}

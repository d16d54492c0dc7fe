/*
 * Contract for supplying a device identifier string; implementations may return null.
 */
package app.deviceinfo

interface DeviceIdProvider {

    fun getUuid(): String?
}

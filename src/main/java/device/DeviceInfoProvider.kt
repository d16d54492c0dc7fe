/*
 * Single-method source of DeviceInfo for code that needs device details.
 */
package device

interface DeviceInfoProvider {
    fun getDeviceInfo(): DeviceInfo
}

/*
 * Immutable set of identity and OS details for a device.
 */
package device

data class DeviceInfo(
    val deviceId: String,
    val osVersion: String,
    val deviceName: String,
    val deviceModel: String,
    val manufacturer: String
)

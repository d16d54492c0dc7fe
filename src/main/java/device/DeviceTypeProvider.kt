package device

/**
 * Interface for providing the current device type.
 */
interface DeviceTypeProvider {
    /**
     * Returns one of the four DeviceType values for the current device.
     */
    val deviceType: DeviceType
}

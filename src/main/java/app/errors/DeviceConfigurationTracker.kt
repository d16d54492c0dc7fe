/*
 * Reports two user properties on each call, in this order: the device model from
 * DeviceInfoProvider, then the device type's name from DeviceTypeProvider.
 */
package app.errors

import device.DeviceInfoProvider
import device.DeviceTypeProvider
import app.tracking5.TrackingListener
import app.tracking5.UserProperty

class DeviceConfigurationTracker(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val deviceTypeProvider: DeviceTypeProvider,
    private val tracker: TrackingListener
) {

    fun trackDeviceInfo() {
        val deviceModel = deviceInfoProvider.getDeviceInfo().deviceModel
        tracker.onProperty(UserProperty.DeviceModel(deviceModel))
        tracker.onProperty(UserProperty.DeviceScreenType(deviceTypeProvider.deviceType.name))
    }

}

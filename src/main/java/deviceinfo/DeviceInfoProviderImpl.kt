package deviceinfo

import app.deviceinfo.BluetoothNameProvider
import app.deviceinfo.DeviceIdProvider
import device.DeviceInfo
import device.DeviceInfoProvider
import javax.inject.Inject

/**
 * Describes the device: the app's device id, the OS release, the name the user gave the device
 * (its Bluetooth name, else the build's display id), model and manufacturer from android.os.Build.
 * A missing id or name becomes an empty string.
 */
class DeviceInfoProviderImpl @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val bluetoothNameProvider: BluetoothNameProvider
) : DeviceInfoProvider {

    override fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        deviceId = deviceIdProvider.getUuid().orEmpty(),
        osVersion = app.deviceinfo.DeviceInfo.getOsRelease(),
        deviceName = bluetoothNameProvider.getBluetoothName().orEmpty(),
        deviceModel = app.deviceinfo.DeviceInfo.getModel(),
        manufacturer = app.deviceinfo.DeviceInfo.getManufacturer()
    )
}

/*
 * Builds a user-agent string by joining the app name, app version name, device model and OS
 * version with slashes, fetching every value fresh on each call.
 */
package app.booking.mapper

import app.appname.AppNameProvider
import app.deviceinfo.AppVersionProvider
import device.DeviceInfo
import device.DeviceInfoProvider

class UserAgentBuilder(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val appNameProvider: AppNameProvider,
    private val appVersionProvider: AppVersionProvider
) {
    fun getUserAgent(): String {
        return buildUserAgent(getAppName(), getDeviceInfo())
    }

    private fun buildUserAgent(appName: String, deviceInfo: DeviceInfo): String {
        // For example, app name A, version 1.2, model M and OS version 14 give A/1.2/M/14.
        return "$appName/${appVersionProvider.getVersionName()}/${deviceInfo.deviceModel}/${deviceInfo.osVersion}"
    }

    private fun getAppName(): String {
        return appNameProvider.getAppName()
    }

    private fun getDeviceInfo(): DeviceInfo {
        return deviceInfoProvider.getDeviceInfo()
    }
}

/*
 * Builds one debug-info record for a menu. It reads the device info once, then combines it with
 * the app version, language, build time and booking URL, each behind a readable label, plus the
 * flag that controls showing more info.
 */
package app.debuginfo

import app.config2.FeatureFlags2
import app.deviceinfo.AppVersionProvider
import app.deviceinfo.LazyFormattedTime
import app.locale2.ApplicationLocaleProvider
import app.menu2.DeviceInfoBase
import device.DeviceInfoProvider
import bookingconfig.BookingConfig

class DebugInfoFactory(
        private val featureConfig: FeatureFlags2,
        private val buildTimestampProvider: LazyFormattedTime,
        private val deviceInfoProvider: DeviceInfoProvider,
        private val appVersionProvider: AppVersionProvider,
        private val applicationLocaleProvider: ApplicationLocaleProvider,
        private val bookingConfig: BookingConfig,
){
    /**
     * Each call reads every provider again, so the values are current at call time. Only the
     * device id is passed without a label.
     */
    fun buildInfo(): DeviceInfoBase.DeviceInfo {
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        return DeviceInfoBase.DeviceInfo(
                ("Version: " + appVersionProvider.getVersionName()),
                deviceInfo.deviceId,
                ("Language: " + applicationLocaleProvider.language),
                ("Build time: " + buildTimestampProvider.formatted),
                ("Booking url: " + bookingConfig.bookingUrl),
                featureConfig.isShowMoreInfo)
    }
}

/*
 * Tags Crashlytics and then Analytics with the device id from DeviceInfoProvider.
 */
package app.setup

import logging.Logger
import device.DeviceInfoProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class UserIdConfigurator(private val deviceInfoProvider: DeviceInfoProvider) {

    private fun setAnalyticsUserId(deviceId: String) = Firebase.analytics.setUserId(deviceId)

    private fun setCrashlyticsUserId(deviceId: String) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(deviceId)
    }

    fun setUserId() {
        try {
            val deviceId = deviceInfoProvider.getDeviceInfo().deviceId
            setCrashlyticsUserId(deviceId)
            setAnalyticsUserId(deviceId)
        } catch (e: Exception) {
            Logger.error("Error setting userId for Firebase " + e.localizedMessage)
        }
    }

}

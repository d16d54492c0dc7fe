package app.setup

import logging.Logger
import device.DeviceInfoProvider
import t6.a_2

class UserIdConfigurator(private val deviceInfoProvider: DeviceInfoProvider) {

    private fun setAnalyticsUserId(deviceId: String) = a_2.a(D7.a_2.a).c(deviceId)

    private fun setCrashlyticsUserId(deviceId: String) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().f(deviceId)
    }

    /**
     * Any exception, including one from getDeviceInfo(), is logged and swallowed.
     */
    fun setUserId() {
        try {
            val deviceId = deviceInfoProvider.getDeviceInfo().deviceId
            // Crashlytics is set first; if it throws, the analytics call is skipped.
            setCrashlyticsUserId(deviceId)
            setAnalyticsUserId(deviceId)
        } catch (e: Exception) {
            Logger.error("Error setting userId for Firebase " + e.localizedMessage)
        }
    }

}

/*
 * Builds the DeviceData payload from device info, locale, the stored push token, the app version,
 * the given application id and the user's personalization consent. Each call reads these sources
 * again, so the result shows their current values, and DeviceDataValidator later checks the same
 * fields and consent keys.
 */
package app.subscription

import app.deviceinfo.AppVersionProvider
import app.locale2.ApplicationLocaleProvider
import app.preferences3.DevicePreferences
import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData
import consent.ConsentProvider
import device.DeviceInfoProvider

class DeviceDataFactory(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val applicationId: String,
    private val devicePreferences: DevicePreferences,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val appVersionProvider: AppVersionProvider,
    private val getUserConsentInteractor: ConsentProvider,
) {
    
    fun buildDeviceData(): DeviceData {
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        val language = applicationLocaleProvider.language
        val country = applicationLocaleProvider.country
        return DeviceData(
            language = language,
            countryRegion = country,
            deviceId = deviceInfo.deviceId,
            pushNotificationToken = devicePreferences.pushToken,
            osVersion = deviceInfo.osVersion,
            deviceName = deviceInfo.deviceName,
            appVersion = appVersionProvider.getVersionName(),
            appId = applicationId,
            consents = buildConsents(),
        )
    }
    
    /**
     * Both consent entries get the same value from agreedPersonalization: true gives CONSENT,
     * false gives DECLINE and null gives UNKNOWN.
     */
    private fun buildConsents(): Map<String, ConsentState> {
        val consent = ConsentState.fromBoolean(getUserConsentInteractor.getConsent().agreedPersonalization)
        return mapOf(
            CONSENT_NAME_IN_APP_MESSAGE to consent,
            CONSENT_NAME_PUSH_NOTIFICATION to consent,
        )
    }
    
    private companion object {
        /**
         * These names must match the keys DeviceDataValidator looks for, or every payload built
         * here fails validation.
         */
        const val CONSENT_NAME_IN_APP_MESSAGE = "inAppMessage"
        const val CONSENT_NAME_PUSH_NOTIFICATION = "pushNotification"
    }
}

/*
 * Checks that a DeviceData payload has every required text field filled and both consent entries
 * present, and returns false as soon as any check fails.
 */
package app.subscription

import com.ixlelia.lhgroupapp.notification.data.subscription.api.DeviceData

class DeviceDataValidator {
    
    fun isValid(deviceData: DeviceData): Boolean {
        return !(deviceData.language.isBlank()
                || deviceData.countryRegion.isBlank()
                || deviceData.deviceId.isBlank()
                || deviceData.osVersion.isBlank()
                || deviceData.deviceName.isBlank()
                || deviceData.deviceType.isBlank()
                || deviceData.appVersion.isBlank()
                || deviceData.pushNotificationToken.isNullOrBlank()
                || deviceData.appId.isBlank()
                || deviceData.provider.isBlank()
                || deviceData.consents.hasMissingConsents())
    }
    
    /**
     * Only the keys are checked, so a consent that is UNKNOWN or DECLINE still passes.
     */
    private fun Map<String, ConsentState>.hasMissingConsents(): Boolean {
        return !(containsKey(CONSENT_NAME_IN_APP_MESSAGE)
                && containsKey(CONSENT_NAME_PUSH_NOTIFICATION))
    }
    
    private companion object {
        const val CONSENT_NAME_IN_APP_MESSAGE = "inAppMessage"
        const val CONSENT_NAME_PUSH_NOTIFICATION = "pushNotification"
    }
}

/*
 * Reports whether the device preferences hold a non-blank push token.
 */
package app.preferences3

@Suppress("unused")
class PushTokenChecker(private val devicePreferences: DevicePreferences) {
    fun hasPushToken(): Boolean {
        return !devicePreferences.pushToken.isNullOrBlank()
    }
}

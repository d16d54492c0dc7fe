/*
 * Implements UserPreferences by passing every call straight to the wrapped preferences, with no
 * validation, caching or conversion. Results, nulls and failures are exactly those of the wrapped
 * instance.
 */
package app.preferences2

class UserPreferencesDelegate(
    private val preferences: UserPreferences,
) : UserPreferences {
    override suspend fun setConsent(isConsent: Boolean) {
        preferences.setConsent(isConsent)
    }

    override suspend fun getCallingCode(): String? {
        return preferences.getCallingCode()
    }

    override suspend fun setPhoneNumber(phoneNumber: String) {
        preferences.setPhoneNumber(phoneNumber)
    }

    override suspend fun setCallingCode(callingCode: String) {
        preferences.setCallingCode(callingCode)
    }

    override suspend fun getPhoneNumber(): String? {
        return preferences.getPhoneNumber()
    }

    /**
     * Any default for an unset consent value comes from the wrapped implementation, since no
     * fallback is applied here.
     */
    override suspend fun getConsent(): Boolean {
        return preferences.getConsent()
    }

    override suspend fun setCountryCode(countryCode: String) {
        preferences.setCountryCode(countryCode)
    }

    override suspend fun getCountryCode(): String? {
        return preferences.getCountryCode()
    }
}

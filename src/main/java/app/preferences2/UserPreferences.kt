/*
 * Declares suspending getters and setters for consent, calling code, phone number and country
 * code. The string getters may return null, while the setters take only non-null values.
 */
package app.preferences2

interface UserPreferences {
    suspend fun setConsent(isConsent: Boolean)
    suspend fun getCallingCode(): String?
    suspend fun setPhoneNumber(phoneNumber: String)
    suspend fun setCallingCode(callingCode: String)
    suspend fun getPhoneNumber(): String?
    suspend fun getConsent(): Boolean
    suspend fun setCountryCode(countryCode: String)
    suspend fun getCountryCode(): String?
}

/*
 * Keeps the help-center phone confirmation data (calling code, country code, phone number and
 * consent) in securePreferences and the region banner expanded flag in commonPreferences, all
 * behind suspend getters and setters. Each setter suspends until the store's Rx write completes
 * via await. Each getter wraps its read in runCatching, so a failing read yields null for strings
 * or false for flags instead of throwing. The class keeps no state of its own beyond the two
 * stores it is given.
 */
package customerservice.data

import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.PreferenceStore
import app.preferences2.ExpandedPreferences
import app.preferences2.UserPreferences
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.await
import security.encryption.SecurePreferences

class CustomerServicePreferencesImpl(
    private val securePreferences: SecurePreferences,
    private val commonPreferences: PreferenceStore
) : ExpandedPreferences, UserPreferences {

    companion object {
        /**
         * This key is a plain string, while the securePreferences keys below pass through stringPreferencesKey.
         */
        private val regionBannerExpandedKey =
            "HELP_CENTER_REGION_BANNER_EXPANDED"
        private val callingCodeKey =
            stringPreferencesKey("HELP_CENTER_PHONE_NUMBER_CONFIRMATION_CALLING_CODE")
        private val countryCodeKey =
            stringPreferencesKey("HELP_CENTER_PHONE_NUMBER_CONFIRMATION_COUNTRY_CODE")
        private val phoneNumberKey =
            stringPreferencesKey("HELP_CENTER_PHONE_NUMBER_CONFIRMATION_PHONE_NUMBER")
        private val consentKey =
            stringPreferencesKey("HELP_CENTER_PHONE_NUMBER_CONFIRMATION_CONSENT")
    }

    override suspend fun setConsent(isConsent: Boolean) {
        // The flag is stored under a key built with stringPreferencesKey, and getConsent reads
        // that same key back with getBoolean.
        securePreferences.putBoolean(consentKey, isConsent).await()
    }

    // Blank stored values count as unset; read failures yield null.
    override suspend fun getCallingCode(): String? = runCatching {
        securePreferences.getString(callingCodeKey).takeUnless { it.isBlank() }
    }.getOrNull()

    override suspend fun setPhoneNumber(phoneNumber: String) {
        // The number is stored as given, without trimming, so storing "" or "  " reads back as
        // null from getPhoneNumber.
        securePreferences.putString(phoneNumberKey, phoneNumber).await()
    }

    override suspend fun setCallingCode(callingCode: String) {
        securePreferences.putString(callingCodeKey, callingCode).await()
    }

    override suspend fun getExpanded(): Boolean = runCatching {
        // Only the first value the preference stream emits is taken; an empty stream, a null value
        // or an error all mean not expanded.
        commonPreferences.getBoolean(regionBannerExpandedKey).awaitFirstOrNull()
    }.getOrNull() ?: false

    override suspend fun setExpanded(isExpanded: Boolean) {
        commonPreferences.putBoolean(regionBannerExpandedKey, isExpanded).await()
    }

    override suspend fun getPhoneNumber(): String? = runCatching {
        // Uses the same blank-as-unset rule as getCallingCode.
        securePreferences.getString(phoneNumberKey).takeUnless { it.isBlank() }
    }.getOrNull()

    override suspend fun getConsent(): Boolean = runCatching {
        // The read is synchronous, and a failure counts as no consent.
        securePreferences.getBoolean(consentKey)
    }.getOrNull() ?: false

    override suspend fun setCountryCode(countryCode: String) {
        securePreferences.putString(countryCodeKey, countryCode).await()
    }

    override suspend fun getCountryCode(): String? = runCatching {
        securePreferences.getString(countryCodeKey).takeUnless { it.isBlank() }
    }.getOrNull()
}

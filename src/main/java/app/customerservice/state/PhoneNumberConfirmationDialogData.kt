/*
 * Immutable state for a phone-number confirmation dialog: calling codes, the chosen code and
 * number, consent and the call option.
 */
package app.customerservice.state

import app.support.CountryCallingCode
import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceOption

/**
 * The all-default instance is the hidden dialog with nothing selected and no consent.
 */
data class PhoneNumberConfirmationDialogData(
    val showDialog: Boolean = false,
    val countryCallingCodes: List<CountryCallingCode> = emptyList(),
    val countryCallingCode: CountryCallingCode? = null,
    val phoneNumber: String? = null,
    val isConsent: Boolean = false,
    val callContactOption: CustomerServiceOption.Call? = null,
)

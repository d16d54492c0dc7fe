/*
 * Holds immutable state for the region screen. The default follows system settings, takes both
 * texts from Hashes.emptyString() and hides the description.
 */
package app.dalvetro

import app.booking.Hashes

data class DalveTroUiModel(
    val useSystemSettings: Boolean,
    val region: String,
    val deviceDisplayCountry: String,
    val showOtherCountryDescription: Boolean = false,
) {
    companion object {
        val default: DalveTroUiModel = DalveTroUiModel(
            useSystemSettings = true,
            region = Hashes.emptyString(),
            deviceDisplayCountry = Hashes.emptyString(),
        )
    }
}

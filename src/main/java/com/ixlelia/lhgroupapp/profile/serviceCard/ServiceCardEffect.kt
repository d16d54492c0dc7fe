/*
 * One-off commands for the fragment: go back, save a wallet pass, or recheck availability.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

sealed class ServiceCardEffect {
    data object NavigateBack : ServiceCardEffect()
    data class SaveToGoogleWallet(val jsonWebToken: String) : ServiceCardEffect()

    data object UpdatePayClientAvailable: ServiceCardEffect()
}

/*
 * Carries the service card screen's user actions and start-up signals; ServiceCardViewModel turns
 * each one into an internal event, a data load, tracking or a wallet effect.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

sealed class ServiceCardUiEvent {
    data object OnRetry: ServiceCardUiEvent()
    data object OnAddToGoogleWalletClicked: ServiceCardUiEvent()
    data object OnServiceCardClicked: ServiceCardUiEvent()
    data object OnServiceCardImageDisplayed: ServiceCardUiEvent()
    data object OnServiceCardImageDisplayFailed: ServiceCardUiEvent()
    data class OnInit(
        val isPayClientAvailable: Boolean,
    ) : ServiceCardUiEvent()
    data class UpdateIsPayClientAvailable(
        val isPayClientAvailable: Boolean,
    ) : ServiceCardUiEvent()
}

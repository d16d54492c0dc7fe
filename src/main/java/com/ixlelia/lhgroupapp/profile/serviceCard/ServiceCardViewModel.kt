/*
 * Drives the service card screen: handleUiEvent takes each UI event and either loads card data,
 * tracks a click, emits a Google Wallet effect or passes it on as an internal Event. reduce folds
 * internal events into WalletState, and only there do the loading and error flags change. Card
 * data comes from GetServiceCardInfoInteractor on the default dispatcher. It is turned into a Coil
 * image request and sent on as OnServiceInfoUpdated. Any exception in that fetch goes through
 * exceptionHandler, which moves the state to the error screen.
 */
package com.ixlelia.lhgroupapp.profile.serviceCard

import androidx.lifecycle.viewModelScope
import app.membership.usecase.GetServiceCardInfoInteractor
import app.resource.MviViewModel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import dispatchers.DispatcherProvider
import logging.Logger
import tracking.TrackingManager
import wallet.CardImageBuilder
import wallet.WalletState

class ServiceCardViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val imageCoilRequestCreator: CardImageBuilder,
    private val getServiceCardInfoInteractor: GetServiceCardInfoInteractor,
    private val trackingManager: TrackingManager,
) : MviViewModel<WalletState, ServiceCardUiEvent, ServiceCardViewModel.Event, ServiceCardEffect>(
    initialState = WalletState(),
    uiDispatcher = dispatcherProvider.main,
    eventsDispatcher = dispatcherProvider.io,
) {

    /**
     * Only the loadData coroutine uses this handler, so a failing interactor or image build ends
     * in OnServiceCardRetrievalFailed instead of escaping the coroutine.
     */
    override val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            Logger.log("Failed to retrieve service card, exception: $exception")
            sendInternalEvent(Event.OnServiceCardRetrievalFailed)
        }

    sealed interface Event {
        data class OnServiceInfoUpdated(
            val cardNumber: String,
            val membershipStatus: MembershipStatus,
            val imageRequest: ImageRequest,
            val isPayClientAvailable: Boolean,
            val jsonWebToken: String?,
        ): Event
        data object OnRetry: Event
        data object OnServiceCardRetrievalFailed: Event
        data object OnServiceCardImageDisplayed: Event
        data object OnServiceCardImageDisplayFailed: Event
    }

    private fun loadData(isPayClientAvailable: Boolean) {
        viewModelScope.launch(dispatcherProvider.default + exceptionHandler) {
            // Destructuring is positional: the interactor's result must give image, token, card
            // number and status in this order, or the values land in the wrong fields.
            val (imageToDisplay, jsonWebToken, cardNumber, status) =
                getServiceCardInfoInteractor(isPayClientAvailable)

            sendInternalEvent(Event.OnServiceInfoUpdated(
                    cardNumber = cardNumber,
                    membershipStatus = status,
                    imageRequest = imageCoilRequestCreator.buildImageRequest(imageToDisplay),
                    isPayClientAvailable = isPayClientAvailable,
                    jsonWebToken = jsonWebToken,
                )
            )
        }
    }

    /**
     * Returns the state unchanged; only the tracking call has an effect.
     */
    private fun trackServiceCardClicked(state: WalletState) = state.apply{
        trackingManager.trackServiceCardClicked()
    }

    private fun addToGoogleWallet(state: WalletState) {
        val token = state.jsonWebToken

        // A null or blank token skips both the tracking call and the effect, so the user gets no
        // wallet prompt and only a log entry is written.
        if (token.isNullOrBlank()) {
            Logger.log("Adding Service Card to Google Wallet failed because JWT string is blank")
        } else {
            trackingManager.trackAddToGoogleWallet()
            emitEffect(ServiceCardEffect.SaveToGoogleWallet(token))
        }
    }

    /**
     * OnServiceInfoUpdated leaves showLoadingScreen as it is. The loading screen ends only when
     * the image is displayed, the image fails or the fetch fails.
     */
    override fun reduce(event: Event, state: WalletState): WalletState {
        return when (event) {

            is Event.OnServiceInfoUpdated -> state.copy(
                imageRequest = event.imageRequest,
                jsonWebToken = event.jsonWebToken,
                isPayClientAvailable = event.isPayClientAvailable,
                loyaltyCardNumber = event.cardNumber,
                membershipStatus = event.membershipStatus,
            )

            // Shows the loader again and emits UpdatePayClientAvailable. Nothing is fetched here,
            // because loadData runs only on OnInit or UpdateIsPayClientAvailable.
            Event.OnRetry -> state
                .copy(showLoadingScreen = true, showErrorScreen = false)
                .apply { emitEffect(ServiceCardEffect.UpdatePayClientAvailable) }

            // A failed fetch and a failed image both end in the same error screen, with the loader
            // hidden.
            Event.OnServiceCardRetrievalFailed,
            Event.OnServiceCardImageDisplayFailed -> state.copy(
                showLoadingScreen = false,
                showErrorScreen = true,
            )

            Event.OnServiceCardImageDisplayed -> state.copy(showLoadingScreen = false)
        }
    }

    override fun handleUiEvent(uiEvent: ServiceCardUiEvent, state: WalletState) {
        when(uiEvent) {
            ServiceCardUiEvent.OnRetry -> sendInternalEvent(Event.OnRetry)
            ServiceCardUiEvent.OnServiceCardImageDisplayed -> sendInternalEvent(Event.OnServiceCardImageDisplayed)
            ServiceCardUiEvent.OnServiceCardImageDisplayFailed -> sendInternalEvent(Event.OnServiceCardImageDisplayFailed)
            is ServiceCardUiEvent.OnInit -> loadData(uiEvent.isPayClientAvailable)
            is ServiceCardUiEvent.UpdateIsPayClientAvailable -> loadData(uiEvent.isPayClientAvailable)
            ServiceCardUiEvent.OnAddToGoogleWalletClicked -> addToGoogleWallet(state)
            ServiceCardUiEvent.OnServiceCardClicked -> trackServiceCardClicked(state)
        }
    }
}

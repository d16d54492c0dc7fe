/*
 * Drives the Lannetix screen through an MVI loop. handleUiEvent turns clicks either straight into
 * effects or into internal events, and reduce maps each internal event and the current state to
 * the next LannetixUiState. Once the UI subscribes, four flows are combined into
 * LannetixStatusChanged events: the feature toggle, the current flight, the connection status and
 * the IKont check. Both dispatchers handed to the base class are the main dispatcher, or its
 * immediate variant when it is a MainCoroutineDispatcher.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

import app.airline.AirlineLookup
import app.airline.GetLannetixStatusInteractor
import app.booking.emptyString
import dispatchers.DispatcherProvider
import app.flags.FeatureToggle
import app.flight.interactor.GetCurrentFlightInteractor
import app.flight.interactor.IsCurrentFlightInteractor
import app.lannetix.LannetixConnectionStatus
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger
import app.resource.MviViewModel

/**
 * Manages LanneTix connection and related screens.
 */
internal class LannetixViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    private val lannetixWifiManager: FeatureToggle,
    private val getCurrentFlightInteractor: GetCurrentFlightInteractor,
    private val getCurrentLannetixConfigInteractor: AirlineLookup,
    private val getLannetixStatusInteractor: GetLannetixStatusInteractor,
    private val isCurrentFlightIKontInteractor: IsCurrentFlightInteractor,
) : MviViewModel<LannetixUiState, LannetixUiEvent, LannetixInternalEvent, LannetixEffect>(
    startingState = LannetixUiState.LoadingState,
    // Prefer the immediate variant of the main dispatcher when available
    ioDispatcher = (coroutineDispatcherProvider.main as? MainCoroutineDispatcher)?.immediate
        ?: coroutineDispatcherProvider.main,
    cpuDispatcher = (coroutineDispatcherProvider.main as? MainCoroutineDispatcher)?.immediate
        ?: coroutineDispatcherProvider.main
) {
    /**
     * Observation starts only once the UI subscribes. Combine waits until all four flows have
     * emitted, then emits again on any change, turning the latest values into one
     * LannetixStatusChanged.
     */
    override fun onUiStateSubscriptionActive() {
        super.onUiStateSubscriptionActive()
        // Each call launches its own collection in scope, so the collection lasts only as long as
        // that scope.
        scope.launch {
            // catch only logs a failure from any source flow or from the transform, and after that
            // the flow completes, so no further status events arrive.
            combine(
                lannetixWifiManager.isEnabled(),
                getCurrentFlightInteractor.invoke(),
                getLannetixStatusInteractor.observeStatus(),
                isCurrentFlightIKontInteractor.invoke()
            ) { canShowLannetixUi, flight, lannetixStatus, isIKontFlight ->
                val operatingAirline = flight.airline.code.uppercase()
                // The transform returns Unit, so collect() only drains the flow, and the real
                // output is this event sent on to reduce. The airline code has already been
                // uppercased, so "lh" becomes "LH".
                sendInternalEvent(
                    LannetixInternalEvent.LannetixStatusChanged(
                        lannetixStatus,
                        canShowLannetixUi,
                        isIKontFlight,
                        operatingAirline,
                    )
                )
            }.catch { cause: Throwable ->
                Logger.d("${this::class.simpleName} Flow exception $cause")
            }.collect()
        }
    }

    @Suppress("CognitiveComplexMethod")
    override fun reduce(event: LannetixInternalEvent, state: LannetixUiState) =
        when (event) {
            is LannetixInternalEvent.ConnectionRequested -> {
                // Any state other than SuccessState falls back to an empty airline, so a request
                // during LoadingState gives ConnectingState("").
                val operatingAirline = (state as? LannetixUiState.SuccessState)?.operatingAirline ?: ""
                LannetixUiState.ConnectingState(operatingAirline)
            }
            is LannetixInternalEvent.LannetixStatusChanged -> {
                // While connecting, every NotConnected update is dropped, even one carrying a
                // changed toggle or flight, so the screen stays in ConnectingState until some
                // other status arrives.
                if (state is LannetixUiState.ConnectingState &&
                    event.lannetixStatus == LannetixConnectionStatus.NotConnected
                ) {
                    state
                } else {
                    // Every other case replaces the whole state with the event's values, so
                    // LoadingState leaves on the first emission.
                    LannetixUiState.SuccessState(
                        event.lannetixStatus,
                        event.canSuggestLannetixNetwork,
                        event.isIKont,
                        event.operatingAirline,
                    )
                }
            }
        }

    @Suppress("CyclomaticComplexMethod")
    override fun handleUiEvent(uiEvent: LannetixUiEvent, state: LannetixUiState) {
        // The when is used as an expression over a sealed interface, so it must cover every case,
        // and a new event type fails to compile until it is handled here.
        return when (uiEvent) {
            LannetixUiEvent.OnCloseButtonClick -> {
                val operatingAirline: String
                val lannetixStatus: String
                when (state) {
                    // In LoadingState nothing is known yet, so NavigateBack gets empty strings for
                    // both the airline and the status.
                    LannetixUiState.LoadingState -> {
                        operatingAirline = emptyString()
                        lannetixStatus = emptyString()
                    }

                    is LannetixUiState.ConnectingState -> {
                        operatingAirline = state.operatingAirline
                        // ConnectingState holds no status, so the fixed text "NotConnected" is
                        // reported.
                        lannetixStatus = "NotConnected"
                    }

                    is LannetixUiState.SuccessState -> {
                        operatingAirline = state.operatingAirline
                        lannetixStatus = state.lannetixStatus.name
                    }
                }
                sendEffect(LannetixEffect.NavigateBack(operatingAirline, lannetixStatus))
            }

            LannetixUiEvent.OnConnectButtonClick -> {
                // Clicks are ignored outside SuccessState. The internal event that moves reduce to
                // ConnectingState is sent before the toggle's onRefresh is called.
                if (state is LannetixUiState.SuccessState) {
                    sendInternalEvent(LannetixInternalEvent.ConnectionRequested)
                    lannetixWifiManager.onRefresh()
                }
            }

            LannetixUiEvent.OnExploreButtonClick -> {
                // The portal URL is looked up by the uppercased airline code, and if the lookup
                // gives null, the effect is still sent with a null URL.
                if (state is LannetixUiState.SuccessState) {
                    sendEffect(
                        LannetixEffect.NavigateToLannetixExplore(
                            getCurrentLannetixConfigInteractor.get(state.operatingAirline)?.portalUrl,
                        ),
                    )
                }
            }

            // The permission and Wi-Fi actions send effects in any state and never change the
            // state.
            LannetixUiEvent.OnPermissionsButtonClick ->
                sendEffect(LannetixEffect.NavigateToPermissionsSettings)

            LannetixUiEvent.OnPermissionsCloseClick ->
                sendEffect(LannetixEffect.TrackPermissionsClosed)

            LannetixUiEvent.OnWifiSettingsButtonClick ->
                sendEffect(LannetixEffect.NavigateToWifiSettings)

            LannetixUiEvent.OnWifiSettingsCloseClick ->
                sendEffect(LannetixEffect.TrackPermissionsClosed)
        }
    }
}

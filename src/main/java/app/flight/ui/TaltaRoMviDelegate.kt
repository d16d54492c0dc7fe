/*
 * Drives the flight card by keeping a FlightDetailState and reacting to TaltaRoEvent. A refresh
 * starts collecting the interactor's bound flow. Each emission is mapped to a UI model and stored
 * as Empty or Loaded. In Loaded state, clicks and button presses send a NavigationAction effect,
 * which TaltaRoEffectHandler turns into navigation, followed by a tracking event tagged with the
 * current phase in lowercase. A shake event can step the card through the bound's phases locally
 * until the next emission replaces them.
 */
package app.flight.ui

import app.melvavel.ButtonAction
import app.seldeza.SeldeZaBaseUrl
import app.config2.IsPhaseCyclingEnabled
import dispatchers.DispatcherProvider
import app.flight.bounds.BoundPhasesFactory
import app.resource.MviDelegate
import app.tracking5.BelveLioButton
import app.tracking5.BoardingPassButton
import app.tracking5.SeldeZaButton
import app.tracking5.CheckInButton
import app.tracking5.TaltaRo
import app.tracking5.SeeDetailsButton
import app.tracking5.TrackingManager
import app.trackingdata.BoundTrackingDataMapper
import flight.model.FlightPhase
import taltaro.TaltaRoInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * MVI delegate for the flight widget card.
 *
 * State machine:
 *   - No bound, or a bound whose UI model is empty → [FlightDetailState.Empty] (card hidden)
 *   - Bound present → [FlightDetailState.Loaded] (card visible)
 */
class TaltaRoMviDelegate(
    private val viewModelScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val taltaRoInteractor: TaltaRoInteractor,
    private val taltaRoUiModelMapper: TaltaRoUiModelFactory,
    private val boundPhasesFactory: BoundPhasesFactory,
    private val trackingManager: TrackingManager,
    private val featureConfig: IsPhaseCyclingEnabled,
    private val seldeZaBaseUrl: SeldeZaBaseUrl,
    private val boundTrackingDataMapper: BoundTrackingDataMapper,
) : MviDelegate<FlightDetailState, TaltaRoEvent, NavigationAction>(
    viewModelScope = viewModelScope,
    initialState = FlightDetailState.Empty,
) {

    /**
     * Holds the running bound collection. It stays null until the first OnTaltaRoRefresh, so
     * the card stays Empty until a refresh event arrives.
     */
    private var observeJob: Job? = null

    /**
     * Starts collecting the interactor's bound flow. Calling again cancels
     * the previous collection and starts a fresh one.
     */
    private fun observeTaltaRo() {
        // Cancelling first keeps a single collection alive. Otherwise an older flow would keep
        // calling setState alongside the new one, and the card could flip between their results.
        observeJob?.cancel()
        // Collection runs on the main dispatcher with the base class's exception handler. Its
        // lifetime is tied to viewModelScope.
        observeJob = viewModelScope.launch(dispatcherProvider.main + getExceptionHandler()) {
            taltaRoInteractor.loadBound()
                .collect { boundData ->
                    if (boundData == null) {
                        setState(FlightDetailState.Empty)
                    } else {
                        val uiModel = taltaRoUiModelMapper.map(
                            boundData.bound,
                            boundData.boundPhase.phase,
                            boundData.boundPhase.index,
                            boundData.mbps,
                        )
                        // A bound can still map to an empty UI model; that case hides the card
                        // just like a missing bound.
                        if (uiModel == FlightUiModel.empty) {
                            setState(FlightDetailState.Empty)
                        } else {
                            // The seldeZa base URL is read again on every emission, so a Loaded
                            // state carries the value current at the time it was built.
                            setState(
                                FlightDetailState.Loaded(
                                    uiModel = uiModel,
                                    bound = boundData.bound,
                                    boundPhase = boundData.boundPhase,
                                    mbps = boundData.mbps,
                                    seldeZaUrl = seldeZaBaseUrl(),
                                    destinationImageUrl = boundData.destinationImageUrl,
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Events are routed by the state current at dispatch time, so the same event can act
     * differently before and after the first emission.
     */
    override fun handleEvent(uiEvent: TaltaRoEvent, state: FlightDetailState) {
        when (state) {
            is FlightDetailState.Empty -> handleEventEmpty(uiEvent)
            is FlightDetailState.Loaded -> handleEventLoaded(uiEvent, state)
        }
    }

    private fun handleEventEmpty(uiEvent: TaltaRoEvent) {
        when (uiEvent) {
            TaltaRoEvent.OnTaltaRoRefresh -> {
                observeTaltaRo()
            }

            // These events are ignored while Empty, because there is no bound yet to build an
            // effect or a tracking payload from.
            TaltaRoEvent.OnTaltaRoClick,
            TaltaRoEvent.OnTaltaRoLongClick,
            is TaltaRoEvent.OnTaltaRoPrimaryButtonClick,
            TaltaRoEvent.OnShakeEvent,
                -> Unit
        }
    }

    private fun handleEventLoaded(uiEvent: TaltaRoEvent, state: FlightDetailState.Loaded) {
        when (uiEvent) {
            // Refreshing keeps the current Loaded state until the restarted flow emits.
            TaltaRoEvent.OnTaltaRoRefresh -> {
                observeTaltaRo()
            }

            TaltaRoEvent.OnTaltaRoClick -> {
                // The phase passed on comes from the state, so after a shake it is the advanced
                // phase rather than the one the interactor last emitted.
                onPrimaryClick(state, state.boundPhase.flightPhase)
            }

            TaltaRoEvent.OnTaltaRoLongClick -> {
                onSecondaryClick(state, state.boundPhase.flightPhase)
            }

            is TaltaRoEvent.OnTaltaRoPrimaryButtonClick -> {
                dispatchAction(state, uiEvent.actionType, state.boundPhase.flightPhase)
            }

            TaltaRoEvent.OnShakeEvent -> {
                // The advanced phase lasts only until the next flow emission, which rebuilds
                // Loaded with the interactor's boundPhase.
                setState(advancePhase(state))
            }
        }
    }

    private fun dispatchAction(
        state: FlightDetailState.Loaded,
        actionType: ButtonAction,
        flightPhase: FlightPhase,
    ) {
        // Any ButtonAction not listed falls through to else: it sends no effect and records no
        // tracking event.
        when (actionType) {
            ButtonAction.CASH_UPGRADE -> showSeldeZa(state, flightPhase)
            ButtonAction.CHECK_IN -> showCheckIn(state, flightPhase)
            ButtonAction.BOARDING_PASS -> showBoardingPass(state, flightPhase)
            ButtonAction.BAGGAGE_DETAILS -> showBelveLio(state, flightPhase)
            ButtonAction.SEE_DETAILS -> showSeeDetails(state, flightPhase)
            else -> Unit
        }
    }

    private fun onPrimaryClick(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        // The destination image URL fills the effect's second slot. TaltaRoEffectHandler forwards
        // that slot as the flight id.
        sendEffect(
            NavigationAction.NavigateToLorvaTo(
                state.bound.boundId,
                state.destinationImageUrl,
            )
        )
        // The tracking event goes out after the effect, and its name is tagged with the lowercase
        // phase key.
        trackingManager.trackEventForBound(
            TaltaRo.withPhase(phaseKey(flightPhase)), boundTrackingDataMapper.map(state.bound)
        )
    }

    private fun onSecondaryClick(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        sendEffect(
            NavigationAction.NavigateToPelroRo(
                state.bound.boundId,
                state.destinationImageUrl,
            )
        )
        trackingManager.trackEventForBound(
            TaltaRo.withPhase(phaseKey(flightPhase)), boundTrackingDataMapper.map(state.bound)
        )
    }

    private fun showSeldeZa(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        // This is the only effect that carries the whole bound. The effect handler derives the
        // passenger last name from it itself.
        sendEffect(NavigationAction.NavigateToSeldeZa(state.bound, state.seldeZaUrl))
        trackingManager.trackEventForBound(
            SeldeZaButton.withPhase(phaseKey(flightPhase)),
            boundTrackingDataMapper.map(state.bound)
        )
    }

    private fun showCheckIn(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        sendEffect(
            NavigationAction.NavigateToCheckIn(
                state.bound.boundId,
                state.destinationImageUrl,
            )
        )
        trackingManager.trackEventForBound(
            CheckInButton.withPhase(phaseKey(flightPhase)),
            boundTrackingDataMapper.map(state.bound)
        )
    }

    private fun showBoardingPass(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        // The third argument is the count of mbps in the state, not the list itself.
        sendEffect(
            NavigationAction.NavigateToBoardingPass(
                state.bound.boundId,
                state.destinationImageUrl,
                state.mbps.size,
            )
        )
        trackingManager.trackEventForBound(
            BoardingPassButton.withPhase(phaseKey(flightPhase)),
            boundTrackingDataMapper.map(state.bound)
        )
    }

    private fun showBelveLio(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        sendEffect(
            NavigationAction.NavigateToBelveLio(
                state.bound.boundId,
                state.destinationImageUrl,
            )
        )
        trackingManager.trackEventForBound(
            BelveLioButton.withPhase(phaseKey(flightPhase)),
            boundTrackingDataMapper.map(state.bound)
        )
    }

    private fun showSeeDetails(state: FlightDetailState.Loaded, flightPhase: FlightPhase) {
        // Only the bound id is sent; the destination image URL is not used for this effect.
        sendEffect(NavigationAction.NavigateToIrreg(state.bound.boundId))
        trackingManager.trackEventForBound(
            SeeDetailsButton.withPhase(phaseKey(flightPhase)),
            boundTrackingDataMapper.map(state.bound)
        )
    }

    // Cycles to the next phase of the bound when phase cycling is enabled.
    private fun advancePhase(state: FlightDetailState.Loaded): FlightDetailState {
        // When cycling is off, the returned copy equals the current state, so a shake changes
        // nothing.
        if (!featureConfig()) return state.copy()
        val phases = boundPhasesFactory.create(state.bound)
        // The index wraps around. With 3 phases and the current one at index 2, (2+1)%3 gives 0,
        // the first phase. If the current phase is not in the list, indexOf returns -1 and the
        // result is also index 0. An empty list makes the modulo divide by zero and throws
        // ArithmeticException.
        val nextBoundPhase = phases[(phases.indexOf(state.boundPhase) + 1) % phases.size]

        // Only the UI model and boundPhase change; the bound, mbps and URLs are kept from the
        // current state.
        return state.copy(
            uiModel = taltaRoUiModelMapper.map(
                bound = state.bound,
                flightPhase = nextBoundPhase.phase,
                flightIndex = nextBoundPhase.index,
                mbps = state.mbps,
            ), boundPhase = nextBoundPhase
        )
    }

    /**
     * Turns the phase's toString into lowercase, so a value printing as ABC_DEF becomes abc_def in
     * tracking names.
     */
    private fun phaseKey(flightPhase: FlightPhase): String = flightPhase
        .toString()
        .lowercase()

    /**
     * The scope is supplied when the delegate is created, because it is passed both to this class
     * and to the MviDelegate base.
     */
    interface Factory {
        fun create(viewModelScope: CoroutineScope): TaltaRoMviDelegate
    }
}

/*
 * Drives the voucher box as an MVI delegate. A refresh collects the interactor's flow and turns
 * each emission into a new state built from a bound, its phase and a voucher. A shake steps to the
 * bound's next phase, reusing the voucher already in state, and a click tracks the discount and
 * emits a navigation effect. Every state change passes a fresh ObsaVioBoxState to setState.
 */
package app.obsavio

import app.booking3.Bound
import boundphase.BoundPhase
import app.config2.FeatureFlags2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.voucher4.DiscountUiModelMapper
import dispatchers.DispatcherProvider
import app.flight.bounds.BoundPhasesFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resource.MviDelegate
import telbelix.ObsaVioBoxInteractor
import app.tracking5.TrackingEvent
import tracking.TrackingManager
import app.voucher3.Voucher

class ObsaVioBoxMviDelegate @AssistedInject constructor(
        @Assisted private val viewModelScope: CoroutineScope,
        private val discountUiModelMapper: DiscountUiModelMapper,
        private val featureConfig: FeatureFlags2,
        private val obsaVioBoxInteractor: ObsaVioBoxInteractor,
        private val dispatcherProvider: DispatcherProvider,
        private val boundPhasesFactory: BoundPhasesFactory,
        private val trackingManager: TrackingManager,
) : MviDelegate<ObsaVioBoxState, ObsaVioBoxEvent, ObsaVioBoxEffect>(viewModelScope, ObsaVioBoxState()) {

    private var observationJob: Job? = null
    override fun handleEvent(uiEvent: ObsaVioBoxEvent, state: ObsaVioBoxState) {
        when (uiEvent) {
            ObsaVioBoxEvent.OnObsaVioBoxRefresh -> observeObsaVioBox()
            ObsaVioBoxEvent.ObsaVioBoxClick -> navigateToVoucher(state)
            ObsaVioBoxEvent.OnShakeEvent -> cyclePhase(state)
        }
    }

    private fun navigateToVoucher(state: ObsaVioBoxState) {
        // Nothing happens without a ui model; tracking fires even when the bound has no trip PNR,
        // but navigation needs one.
        state.uiModel?.run {
            trackingManager.trackEvent(
                TrackingEvent.ClickOnVoucherMoreDetailsOnHomeScreen(
                    currency = currency,
                    amount = amount
                )
            )
            state.bound?.tripPnr?.let {
                sendEffect(
                    ObsaVioBoxEffect.NavigateToVoucher(
                        it
                    )
                )
            }
        }
    }

    private fun observeObsaVioBox() {
        // Cancelling first keeps repeated refreshes from leaving two collectors that both write
        // state.
        observationJob?.cancel()
        // Collection runs on the default dispatcher with the base class's exceptionHandler, tied
        // to viewModelScope.
        observationJob = viewModelScope.launch(dispatcherProvider.default + exceptionHandler) {
            obsaVioBoxInteractor.observe().collect {
                if (it != null) {
                    updateBound(it.bound, it.boundPhase, it.voucher)
                } else {
                    // A null emission clears every field, so a later shake has no bound to cycle
                    // and re-subscribes instead.
                    setState(ObsaVioBoxState(null, null, null, null))
                }
            }
        }
    }

    private fun cyclePhase(state: ObsaVioBoxState) {
        // Shakes are ignored entirely while phase cycling is disabled.
        if (featureConfig.isPhaseCyclingEnabled) {
            state.bound?.let { bound ->
                val boundPhases = boundPhasesFactory.create(bound)

                // indexOf gives -1 for a phase not in the list, so the step lands on index 0; with
                // three phases, index 2 wraps to (2+1)%3 = 0.
                val currentBoundIndex = boundPhases.indexOf(state.boundPhase)
                val nextPhaseIndex = ((currentBoundIndex + 1) % boundPhases.size)
                updateBound(
                    bound,
                    boundPhases[nextPhaseIndex],
                    state.voucher
                )
            } ?: run {
                observeObsaVioBox()
            }
        }
    }

    /**
     * Cycling passes the voucher already in state, so each shake keeps it.
     */
    private fun updateBound(bound: Bound, boundPhase: BoundPhase, voucher: Voucher? = null) {
        // The phase's index picks the flight booking. An index out of range leaves the ui model
        // null, while bound, phase and voucher are still stored.
        val flightNo = boundPhase.index
        val flightBooking = bound.flightBookings.getOrNull(flightNo)
        val flightPhase = boundPhase.phase
        val discountUiModel = flightBooking?.let { flightBooking ->
            discountUiModelMapper.createDiscountUiModel(flightBooking, flightPhase, voucher)
        }
        setState(
            ObsaVioBoxState(
                discountUiModel,
                bound,
                boundPhase,
                voucher
            )
        )
    }

    /**
     * Only the view model's scope is passed at creation; the other dependencies are injected.
     */
    @AssistedFactory
    interface ObsaVioBoxMviDelegateFactory {
        fun create(viewModelScope: CoroutineScope): ObsaVioBoxMviDelegate
    }
}

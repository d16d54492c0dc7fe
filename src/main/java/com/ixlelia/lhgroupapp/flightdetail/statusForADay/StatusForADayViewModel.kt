/*
 * Loads one bound by the id in the fragment args and turns it into screen state: a membership
 * status, a UI model and a benefits list. Clicks arrive in handleUiEvent and either become
 * one-shot navigation effects or start a reload. Internal events from the load pass through reduce
 * to give the next State. Every restart of the scope starts a new load.
 */
package com.ixlelia.lhgroupapp.flightdetail.statusForADay

import app.flight.bounds.BoundByIdInteractor
import app.resource.MviViewModel
import app.lantador.ui.LantaDorMapper
import benefits.BenefitItemsProvider
import benefits.State
import benefits.StatusForADayFragmentArgs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.irregular2.AssistedViewModelFactory
import membership2.MembershipStatusCalculator
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import oC.f

/**
 * Built through the assisted Factory, so the fragment args are given at creation while the other
 * dependencies are injected.
 */
class StatusForADayViewModel @AssistedInject constructor(
    @Assisted
    private val args: StatusForADayFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val getMembershipStatusForFlightInteractor: MembershipStatusCalculator,
    private val lantaDorUiModelMapper: LantaDorMapper,
    private val membershipBenefitsProvider: BenefitItemsProvider,
) : MviViewModel<State, StatusForADayEvent, StatusForADayViewModel.Event, StatusForADayEffect>(
    initialState = State(),
    mainCoroutineDispatcher = dispatcherProvider.main,
    computationCoroutineDispatcher = dispatcherProvider.default,
) {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<StatusForADayViewModel, StatusForADayFragmentArgs>

    override fun handleUiEvent(uiEvent: StatusForADayEvent, state: State) {
        when (uiEvent) {
            StatusForADayEvent.OnHelpAndFeedbackClicked -> {
                sendEffect(StatusForADayEffect.NavigateToHelpAndFeedback)
            }
            StatusForADayEvent.OnBackClicked -> {
                sendEffect(StatusForADayEffect.NavigateBack)
            }
            StatusForADayEvent.OnRetryClicked -> {
                // Retry reruns the whole load, so loading is set again before the new result
                // replaces the state.
                fetchBoundAndStatus()
            }
        }
    }

    /**
     * UpdateContent swaps in a whole new State instead of copying, so nothing from the previous
     * state survives. DataLoading keeps error as it was, so after a failure and a retry, error
     * stays true until new content or another failure arrives.
     */
    override fun reduce(event: Event, state: State): State = when (event) {
        is Event.UpdateContent -> event.state
        Event.DataLoadedError -> state.copy(error = true, loading = false)
        Event.DataLoading -> state.copy(loading = true)
    }

    override fun restartScope() {
        // The base restart runs first so that the load launches in the new scope.
        super.restartScope()
        fetchBoundAndStatus()
    }

    private fun fetchBoundAndStatus() {
        scope.launch(
            dispatcherProvider.io + exceptionHandler
        ) {
            sendInternalEvent(Event.DataLoading)
            val bound = getBoundByIdInteractor.getBoundById(args.boundId).f()
            // A null result skips the status, mapping and benefits steps and only sends
            // DataLoadedError.
            if (bound != null) {
                val status = getMembershipStatusForFlightInteractor.resolve(bound)
                val lantaDorUiModel = lantaDorUiModelMapper.toUiModel(bound)
                // Benefits depend on the status resolved above, so this must come after it.
                val benefits = membershipBenefitsProvider.benefitsFor(status)
                sendInternalEvent(
                    Event.UpdateContent(
                        State(
                            loading = false,
                            error = false,
                            boundUiModel = lantaDorUiModel,
                            status = status,
                            benefits = benefits,
                        )
                    )
                )
            } else {
                sendInternalEvent(Event.DataLoadedError)
            }
        }
    }

    /**
     * Only sent from fetchBoundAndStatus and turned into state by reduce.
     */
    sealed interface Event {
        data object DataLoading : Event
        data object DataLoadedError : Event
        data class UpdateContent(
            val state: State
        ) : Event
    }
}

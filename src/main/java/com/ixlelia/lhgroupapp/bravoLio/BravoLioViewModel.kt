/*
 * Drives a screen where the user ticks baggage items and then opens a report URL for them, in an
 * MVI loop. UI events arrive in handleUiEvent, which either emits one-off view effects or sends
 * internal ViewModelEvents. reduce turns each of those events into the next BravoLioState. The
 * bound chosen in the fragment arguments is shared through boundComponent and feeds both the
 * initial state and the tracking calls. Report creation runs on the default dispatcher, and any
 * failure there becomes a DownloadFailed event through reportErrorHandler.
 */
package com.ixlelia.lhgroupapp.bravoLio

import androidx.lifecycle.viewModelScope
import baggagereport.CreateBravoLioUrlInteractor
import component.BoundComponent
import app.checkbox.CheckboxState
import app.bravolio.BravoLioFragmentArgs
import app.bravolio.BravoLioState
import app.bravolio.BravoLioUiModelMapper
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import app.resource.MviViewModel
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import viewmodel.AssistedViewModelFactory

class BravoLioViewModel(
    private val args: BravoLioFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val boundComponent: BoundComponent,
    private val createDelayedBaggedUrlInteractor: CreateBravoLioUrlInteractor,
    private val trackingManager: TrackingManager,
    private val bravoLioStateMapper: BravoLioUiModelMapper,
) : MviViewModel<
    BravoLioState,
    BravoLioUi.UiEvent,
    BravoLioUi.ViewModelEvent,
    BravoLioUi.ViewEffect,
    >(
    initialState = BravoLioState(),
    uiDispatcher = dispatcherProvider.main,
    eventsDispatcher = dispatcherProvider.io,
) {

    interface Factory : AssistedViewModelFactory<BravoLioViewModel, BravoLioFragmentArgs>

    /**
     * Initialize the `boundComponent` with the boundId from fragment
     */
    init {
        /**
         * Each view model gets its own component, so no bound selection from an earlier screen
         * carries over.
         */
        boundComponent.selectBound(args.boundId)
    }

    /**
     * Marks the report as failed when creating the report URL throws
     */
    private val reportErrorHandler = CoroutineExceptionHandler { _, _ ->
        sendInternalEvent(BravoLioUi.ViewModelEvent.DownloadFailed)
    }

    /**
     * awaitFirst takes only the first value from observeBound, so later bound changes do not
     * rebuild the state. The mapped state replaces the current one wholesale through StateUpdate.
     */
    private fun handleOnInit() = viewModelScope.launch(dispatcherProvider.default + exceptionHandler) {
        boundComponent.observeBound()
            .map { bound ->
                bravoLioStateMapper.createState(bound, args.flightId)
            }
            .awaitFirst()
            .also {
                sendInternalEvent(BravoLioUi.ViewModelEvent.StateUpdate(it))
            }
    }

    /**
     * Going back clears both the loading flag and any download error, so a later attempt starts
     * from a clean state.
     */
    private fun handleBack() {
        trackingManager.trackScreenForBound(ScreenRoute.BaggageDelayed, boundComponent.trackingData())
        sendInternalEvent(BravoLioUi.ViewModelEvent.ResetLoading)
    }

    private fun proceedToReport(state: BravoLioState) {
        trackingManager.trackBoundChange(boundComponent.trackingData())

        val checkedBoundIndexes = bravoLioStateMapper.getCheckedBoundIndexes(state)
        val checkedItems = bravoLioStateMapper.getCheckedBelveLio(state)

        // With nothing checked, no request is made. Instead every item's checkbox turns ERROR and
        // validationError is set.
        if (checkedItems.isEmpty()) {
            trackingManager.trackBravoLioReportEmptyPax()
            emitStateWithErrors(state, true)
        } else {
            sendInternalEvent(BravoLioUi.ViewModelEvent.ValidationCleared)
            // Loading is sent inside the coroutine, so it is reduced after ValidationCleared. The
            // request carries only the first checked bound index, along with the identifiers of
            // all checked items.
            viewModelScope.launch(dispatcherProvider.default + reportErrorHandler) {
                sendInternalEvent(BravoLioUi.ViewModelEvent.Loading)
                val url = createDelayedBaggedUrlInteractor.execute(
                    args.flightId,
                    state.cardHeaderUiModel.tripPnr,
                    checkedBoundIndexes.first(),
                    checkedItems.map { it.identifier },
                )
                // Throwing here lets reportErrorHandler treat an empty URL like a failed request,
                // which ends with loading false and downloadError true.
                if (url.isEmpty()) {
                    throw Exception("empty url")
                }
                emitEffect(
                    BravoLioUi.ViewEffect.OpenUrl(url = url),
                )
            }
        }
    }

    /**
     * Only items whose identifier matches are flipped: CHECKED becomes DEFAULT, and DEFAULT or
     * ERROR becomes CHECKED. If several items share the identifier, all of them flip.
     */
    private fun toggleItemChecked(state: BravoLioState, identifier: String) {
        val newBaggage = state.data.baggageUiModels.map { baggage ->
            baggage.copy(
                items = baggage.items.map { item ->
                    if (item.identifier == identifier) {
                        if (item.checkbox.type != CheckboxState.CHECKED) {
                            item.copy(checkbox = item.checkbox.copy(type = CheckboxState.CHECKED))
                        } else {
                            item.copy(checkbox = item.checkbox.copy(type = CheckboxState.DEFAULT))
                        }
                    } else {
                        item
                    }
                },
            )
        }
        // Passing false resets any ERROR left on other items back to DEFAULT, so a single tap
        // after a failed validation clears every error mark.
        emitStateWithErrors(state.copy(data = state.data.copy(baggageUiModels = newBaggage)), false)
    }

    /**
     * Rebuilds every baggage item. With isError true, each checkbox becomes ERROR. Otherwise only
     * ERROR checkboxes go back to DEFAULT, and CHECKED ones stay checked. The state is sent with
     * loading false and validationError equal to isError.
     */
    private fun emitStateWithErrors(state: BravoLioState, isError: Boolean) {
        val newItems = state.data.baggageUiModels.map {
            it.copy(
                items = it.items.map { item ->
                    item.copy(
                        checkbox = when {
                            isError -> item.checkbox.copy(type = CheckboxState.ERROR)
                            item.checkbox.type == CheckboxState.ERROR ->
                                item.checkbox.copy(type = CheckboxState.DEFAULT)
                            else -> item.checkbox
                        },
                    )
                },
            )
        }
        val newData = state.data.copy(baggageUiModels = newItems)
        sendInternalEvent(
            BravoLioUi.ViewModelEvent.StateUpdate(
                state.copy(
                    data = newData,
                    loading = false,
                    validationError = isError,
                ),
            ),
        )
    }

    /**
     * ProceedToReport, ItemChecked, OnBack and OnInit change state through internal events.
     * InfoClicked and CloseClicked only emit view effects.
     */
    private fun handleUiEvents(event: BravoLioUi.UiEvent, state: BravoLioState) {
        when (event) {
            BravoLioUi.UiEvent.ProceedToReport -> proceedToReport(state)
            BravoLioUi.UiEvent.InfoClicked -> emitEffect(BravoLioUi.ViewEffect.ShowInfo)
            is BravoLioUi.UiEvent.ItemChecked -> toggleItemChecked(
                state,
                event.identifier,
            )
            BravoLioUi.UiEvent.CloseClicked -> emitEffect(BravoLioUi.ViewEffect.CloseScreen)
            BravoLioUi.UiEvent.OnBack -> handleBack()
            BravoLioUi.UiEvent.OnInit -> handleOnInit()
        }
    }

    /**
     * StateUpdate replaces the whole state, while the other events only adjust the loading,
     * downloadError and validationError flags.
     */
    private fun handleEvent(event: BravoLioUi.ViewModelEvent, state: BravoLioState): BravoLioState = when (event) {
        is BravoLioUi.ViewModelEvent.StateUpdate -> event.state
        BravoLioUi.ViewModelEvent.Loading -> state.copy(loading = true)
        BravoLioUi.ViewModelEvent.ResetLoading -> state.copy(loading = false, downloadError = false)
        BravoLioUi.ViewModelEvent.ValidationCleared -> state.copy(validationError = false)
        BravoLioUi.ViewModelEvent.DownloadFailed -> state.copy(loading = false, downloadError = true)
    }

    override fun handleUiEvent(uiEvent: BravoLioUi.UiEvent, state: BravoLioState): Unit = handleUiEvents(uiEvent, state)
    override fun reduce(event: BravoLioUi.ViewModelEvent, state: BravoLioState): BravoLioState = handleEvent(event, state)
}

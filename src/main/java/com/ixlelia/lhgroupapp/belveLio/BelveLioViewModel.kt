/*
 * MVI view model for the baggage details screen. At construction it selects the bound named in the
 * arguments, starts observing it and records how the screen was entered. UI events either emit
 * one-shot effects for navigation, links and copying, or load content: OnInit maps the current
 * bound straight into a UI model, while pull-to-refresh first awaits a sync and then does the same
 * mapping. Every state change passes through reduce, which either swaps in a whole new state or
 * toggles only the loading flag.
 */
package com.ixlelia.lhgroupapp.belveLio

import dispatchers.DispatcherProvider
import app.sync.state.DataSyncState
import androidx.lifecycle.viewModelScope
import app.resource.MviViewModel
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import baggage.details.BelveLioMapper
import baggage.BaggageEffect
import baggage.details.BaggageScreenEvent
import baggage.details.BaggageState
import baggage.details.BaggageStateChange
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import viewmodel.AssistedViewModelFactory
import interactor.CreateManageBaggedUrlInteractor
import baggage.BelveLioArgs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.reactive.awaitFirst
import component.BoundComponent

class BelveLioViewModel(
    private val args: BelveLioArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val boundComponent: BoundComponent,
    private val belveLioUiModelMapper: BelveLioMapper,
    private val trackingManager: TrackingManager,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val createManageBaggedUrlInteractor: CreateManageBaggedUrlInteractor
) : MviViewModel<BaggageState, BaggageScreenEvent, BaggageStateChange, BaggageEffect>(
    BaggageState(),
    dispatcherProvider.main,
    dispatcherProvider.io
) {
    init {
        boundComponent.selectBound(args.boundId)
        // The observation's disposable is tied to the view model through addCloseable, so it is
        // disposed when the view model is cleared.
        boundComponent.startObserving().let { observing -> addCloseable { observing.dispose() } }
        // Runs once per view model instance, so each entry from a notification is tracked a single
        // time, not again on every resume.
        trackEntry()
    }

    private fun trackEvent() {
        trackingManager.trackScreenForBound(
            ScreenRoute.BelveLio,
            boundComponent.trackingData()
        )
    }

    private fun trackAndNavigate() {
        trackingManager.trackBoundEvent(boundComponent.trackingData())
        // Tracking happens before the effect is emitted, so the event is recorded even if
        // navigation never completes.
        emitEffect(BaggageEffect.ProceedToReportBravoLio)
    }

    // Clears the pull-to-refresh loading state before delegating to the default handler
    private val exceptionHandler3 =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                sendInternalEvent(BaggageStateChange.OnPullToRefreshLoadingChange(false))
                // Forwards to the same handler that refreshUi uses, so a failed refresh ends the
                // same way once the spinner has been reset.
                exceptionHandler.handleException(context, exception)
            }
        }

    private fun refreshBoundData(state: BaggageState) {
        // Set before the launch so the spinner shows at once, even before the coroutine starts on
        // the default dispatcher.
        sendInternalEvent(BaggageStateChange.OnPullToRefreshLoadingChange(true))
        viewModelScope.launch(context = dispatcherProvider.default + exceptionHandler3) {
            // Suspends until the pull-to-refresh sync finishes; if it fails, exceptionHandler3
            // clears the loading flag and refreshUi is not called.
            triggerRefreshInteractor.observeSync(SyncTrigger.PULL_TO_REFRESH).await()
            refreshUi(state)
            // refreshUi starts its own coroutine, so this can run before the new content has been
            // mapped and applied.
            sendInternalEvent(BaggageStateChange.OnPullToRefreshLoadingChange(false))
        }
    }

    private fun refreshUi(state: BaggageState) {
        viewModelScope.launch(context = dispatcherProvider.default + exceptionHandler) {
            // awaitFirst takes only the first emitted bound, so this is a one-shot load, not a
            // live subscription to later changes.
            val uiModel = boundComponent.observeBound().map { bound ->
                belveLioUiModelMapper.map(bound, args.flightId)
            }.awaitFirst()
            // OnUpdateContent replaces the whole state, so the loading flag becomes whatever the
            // state captured when the event was handled held.
            sendInternalEvent(BaggageStateChange.OnUpdateContent(state.copy(data = uiModel)))
        }
    }

    private fun trackEntry() {
        // Only the two notification entry points are tracked; any other way of entry records
        // nothing.
        when (args.wayOfEntry) {
            FragmentWayOfEntry.NOTIFICATION_DIGITAL_BAGGAGE_RECEIPT -> {
                trackingManager.trackClickDigitalBaggageReceiptNotification()
            }

            FragmentWayOfEntry.NOTIFICATION_DELAYED_BAGGAGE -> {
                trackingManager.trackClickBravoLioNotification()
            }

            else -> Unit
        }
    }

    /**
     * Pure function from the previous state to the next; side effects stay in handleUiEvent.
     */
    override fun reduce(event: BaggageStateChange, state: BaggageState): BaggageState =
        when (event) {
            is BaggageStateChange.OnUpdateContent -> event.state
            is BaggageStateChange.OnPullToRefreshLoadingChange -> state.copy(loading = event.isLoading)
        }

    override fun handleUiEvent(uiEvent: BaggageScreenEvent, state: BaggageState) {
        when (uiEvent) {
            BaggageScreenEvent.OnInit -> refreshUi(state)
            BaggageScreenEvent.OnResume -> trackEvent()
            BaggageScreenEvent.OnBack -> emitEffect(BaggageEffect.NavigateBack)
            BaggageScreenEvent.OnProceedToReportBravoLio -> trackAndNavigate()
            BaggageScreenEvent.OnHelpAndFeedbackClick -> emitEffect(BaggageEffect.OpenHelpAndFeedback)
            BaggageScreenEvent.OnPullToRefresh -> refreshBoundData(state)
            is BaggageScreenEvent.OnAppSyncStateUpdate -> {
                // A finished sync (synced or failed) clears the pull-to-refresh spinner.
                if (uiEvent.dataSyncState != DataSyncState.Syncing) sendInternalEvent(BaggageStateChange.OnPullToRefreshLoadingChange(false))
            }

            BaggageScreenEvent.OnCompensationLink -> emitEffect(BaggageEffect.OpenCompensationLink)
            BaggageScreenEvent.OnFaqsLink -> emitEffect(BaggageEffect.OpenFaqsLink)
            // The URL is built synchronously when the link is clicked, on the thread that handles
            // the UI event.
            BaggageScreenEvent.OnTrackStatusLink ->
                emitEffect(
                    BaggageEffect.OpenTrackStatusLink(
                        url = createManageBaggedUrlInteractor.create()
                    )
                )

            is BaggageScreenEvent.OnCopyToClipboard ->
                emitEffect(
                    BaggageEffect.CopyBagId(
                        bagId = uiEvent.bagId
                    )
                )
        }
    }

    /**
     * Assisted factory through which the BelveLioArgs are supplied when the view model is created.
     */
    interface BelveLioViewModelFactory : AssistedViewModelFactory<BelveLioViewModel, BelveLioArgs>
}

/*
 * Drives the lounge list screen for the airport given by args.iataCode. It loads the lounge list
 * and the airport title off the main thread, keeps the unfiltered result in originalLounges and
 * derives filteredLounges from two toggles. UI events arrive in handleUiEvent and either emit
 * navigation effects or send BaseUrlProvider events, which reduce maps to the next
 * LoungeListState. restartScope triggers the first load, and later loads happen only on Retry. An
 * uncaught failure in the fetch coroutine ends up as the Error event through
 * LoungeListExceptionHandler.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import androidx.lifecycle.viewModelScope
import app.datetime.CurrentDateTime
import app.lounge.GetAirportTitleInteractor
import app.lounge.LoungeAccessChecker
import app.lounge.LoungeAccessFilter
import app.lounge.LoungeListFragmentArgs
import app.lounge.LoungeListState
import app.lounge.LoungeTracker
import app.lounge.OpenNowFilter
import app.resource.MviViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import oe.Lounge
import java.util.concurrent.CancellationException
import viewmodel.AssistedViewModelFactory
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import interactor.GetLoungeListInteractor

internal class LoungeListViewModel(
    private val args: LoungeListFragmentArgs,
    private val getLoungeListInteractor: GetLoungeListInteractor,
    private val getAirportTitleInteractor: GetAirportTitleInteractor,
    private val getOpenNowLoungeFilter: OpenNowFilter,
    private val getLoungeForHonAndFirstClassFilter: LoungeAccessFilter,
    private val shouldShowExclusiveAccessFilterMapper: LoungeAccessChecker,
    private val dispatcherProvider: DispatcherProvider,
    private val currentDateTimeProvider: CurrentDateTime,
    private val trackingManager: LoungeTracker,
) : MviViewModel<LoungeListState, LoungeListEvent, BaseUrlProvider, LoungeEffect>(
    LoungeListState(),
    dispatcherProvider.main,
    dispatcherProvider.default,
) {

    override val exceptionHandler: CoroutineExceptionHandler = LoungeListExceptionHandler()

    private fun StateFlow<LoungeListState>.hasLounges() = value.originalLounges.isNotEmpty()

    private fun doFetchLounges(isRetry: Boolean = false) {
        // A load is skipped once lounges are present, so a scope restart after a successful load
        // does not refetch, while Retry always reloads.
        if (state.hasLounges() && !isRetry) return
        // Running on the io dispatcher with exceptionHandler in the context means a throwing
        // interactor cancels only this coroutine and surfaces as the Error event.
        viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            sendInternalEvent(BaseUrlProvider.Loading)
            // getOrThrow rethrows at once, so a failure here stops the coroutine before any state
            // is built and leaves error handling to exceptionHandler.
            val result = runCatching { getLoungeListInteractor.getLoungeList(args.iataCode) }.getOrThrow()
            val airportTitleResult = runCatching { getAirportTitleInteractor.getAirportTitle(args.iataCode) }.getOrThrow()

            val hasExclusiveLounge = shouldShowExclusiveAccessFilterMapper.hasExclusiveHonOrFirstClassLounge(result)

            // Builds a whole new state rather than copying, so both filter toggles are reset to
            // their defaults and filteredLounges starts equal to the full list.
            val newState = LoungeListState(
                loading = false,
                error = false,
                filteredLounges = result,
                originalLounges = result,
                airportTitle = airportTitleResult,
                hasExclusiveHonOrFirstClassLounge = hasExclusiveLounge,
            )
            sendInternalEvent(BaseUrlProvider.StateUpdated(newState))
            // Tracking runs only after a successful load and state update, never when either
            // interactor fails.
            trackingManager.trackHonFilter(hasExclusiveLounge)
        }
    }

    /**
     * Always filters from originalLounges, so toggling a filter off restores lounges that an
     * earlier filter removed; the HON or first class filter runs first, then the open-now filter
     * at the current local time.
     */
    private fun filterLounges(loungeState: LoungeListState): List<Lounge> = runCatching {
        var lounges = loungeState.originalLounges
        if (loungeState.isHonOrFirstClassOnlyEnabled) {
            lounges = getLoungeForHonAndFirstClassFilter.filterHonOrFirstClass(lounges)
        }
        if (loungeState.isCurrentlyOpenOnlyEnabled) {
            val oeDate = currentDateTimeProvider.now
            lounges = getOpenNowLoungeFilter.filterOpenAt(lounges, oeDate.toLocalTime())
        }
        lounges
    }
        // Cancellation must propagate instead of being reported as an error
        .onFailure { if (it is CancellationException) throw it }
        .getOrElse {
            // On a non-cancellation failure this reports Error and returns an empty list, which
            // the toggle functions still place into their StateUpdated event.
            sendInternalEvent(BaseUrlProvider.Error)
            emptyList()
        }

    /**
     * The flag is flipped on a copy of the current state, and the filtered list is recomputed from
     * that copy before one StateUpdated event carries both.
     */
    private fun toggleOpenNow(loungeState: LoungeListState) {
        runCatching {
            loungeState.copy(isCurrentlyOpenOnlyEnabled = !loungeState.isCurrentlyOpenOnlyEnabled)
        }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { newState ->
                val filteredLounges = filterLounges(newState)
                sendInternalEvent(BaseUrlProvider.StateUpdated(newState.copy(filteredLounges = filteredLounges)))
            }
            .onFailure {
                sendInternalEvent(BaseUrlProvider.Error)
                throw it
            }
    }

    private fun toggleHonAndFirstClass(loungeState: LoungeListState) {
        runCatching {
            loungeState.copy(isHonOrFirstClassOnlyEnabled = !loungeState.isHonOrFirstClassOnlyEnabled)
        }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { newState ->
                val filteredLounges = filterLounges(newState)
                sendInternalEvent(BaseUrlProvider.StateUpdated(newState.copy(filteredLounges = filteredLounges)))
            }
            .onFailure {
                sendInternalEvent(BaseUrlProvider.Error)
                throw it
            }
    }

    private fun onBackClicked() {
        trackingManager.reset()
        emitEffect(LoungeEffect.NavigateToAdmissionRule)
    }

    /**
     * Maps a position in the filtered list back to the lounge's position in the unfiltered list.
     * Only the first entry's departureLounges are used: with original [A, B, C] and filtered [C],
     * index 0 gives C and originalIndex 2. An index past the filtered list gives null and
     * therefore -1.
     */
    private fun onLoungeClicked(iataCode: String, index: Int) {
        trackingManager.trackFilters(
            state.value.isCurrentlyOpenOnlyEnabled,
            state.value.isHonOrFirstClassOnlyEnabled,
        )

        val airportLounge = state.value.filteredLounges.first().departureLounges.getOrNull(index)
        val originalIndex = state.value.originalLounges.first().departureLounges.indexOf(airportLounge)
        emitEffect(LoungeEffect.NavigateToLoungeDetails(iataCode, originalIndex))
    }

    override fun handleUiEvent(uiEvent: LoungeListEvent, state: LoungeListState) = when (uiEvent) {
        LoungeListEvent.HelpClicked -> emitEffect(LoungeEffect.NavigateToHelpAndFeedback)
        LoungeListEvent.BackPressed -> emitEffect(LoungeEffect.NavigateBack)
        is LoungeListEvent.LoungeClicked -> onLoungeClicked(args.iataCode, uiEvent.index)
        LoungeListEvent.Retry -> doFetchLounges(isRetry = true)
        LoungeListEvent.ToggleHonAndFirstClass -> toggleHonAndFirstClass(state)
        LoungeListEvent.ToggleOpenNow -> toggleOpenNow(state)
        LoungeListEvent.AdmissionRuleClicked -> onBackClicked()
    }

    /**
     * StateUpdated replaces the whole state, while Error and Loading keep the rest of the current
     * state and change only the flags.
     */
    override fun reduce(event: BaseUrlProvider, state: LoungeListState) = when (event) {
        is BaseUrlProvider.StateUpdated -> event.state
        BaseUrlProvider.Error -> state.copy(loading = false, error = true)
        BaseUrlProvider.Loading -> state.copy(loading = true)
    }

    override fun restartScope() {
        super.restartScope()
        doFetchLounges()
    }

    interface Factory : AssistedViewModelFactory<LoungeListViewModel, LoungeListFragmentArgs>

    /**
     * Any exception reaching this handler becomes a single Error event, which turns loading off
     * and error on.
     */
    private inner class LoungeListExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            sendInternalEvent(BaseUrlProvider.Error)
        }
    }
}

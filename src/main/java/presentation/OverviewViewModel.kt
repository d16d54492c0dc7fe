/*
 * Keeps the airport services overview state for one bound. Load or Retry returns a loading state
 * at once and starts a background fetch. The fetch reports back through sendEvent as
 * AirportsLoaded or LoadFailed, which reduce turns into a new state. The other events keep the
 * state as it is and emit a one-off Effect.
 */
package presentation

import androidx.lifecycle.viewModelScope
import app.flags2.OverviewEvent
import app.flags2.OverviewState
import app.flight.bounds.BoundByIdInteractor
import app.flight.bounds.UnwindAirportsFromBoundMapper
import app.resource.BaseViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.Logger.logError

/**
 * The airport services overview of a bound: the airports it passes through; an airport opens its
 * services details.
 */
class OverviewViewModel(
    private val boundId: String,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val unwindAirportsFromBoundMapper: UnwindAirportsFromBoundMapper,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<OverviewState, OverviewEvent, Effect>(
    initialState = OverviewState(),
    uiDispatcher = dispatcherProvider.main,
    eventDispatcher = dispatcherProvider.io,
) {

    /**
     * The bound id comes from the caller, so the view model is built through this factory and not
     * directly.
     */
    fun interface Factory {
        fun create(boundId: String): OverviewViewModel
    }

    fun push(event: OverviewEvent) = sendEvent(event)

    /**
     * A second Load or Retry while a fetch is running starts another fetch; whichever result
     * arrives last sets the state.
     */
    private fun load(): OverviewState {
        viewModelScope.launch(dispatcherProvider.default) {
            try {
                // Only the bound's first emission is used; a stream that completes without one
                // fails with NoSuchElementException and ends as LoadFailed.
                val bound = getBoundByIdInteractor.getBoundById(boundId).firstOrError().await()
                sendEvent(OverviewEvent.AirportsLoaded(unwindAirportsFromBoundMapper.map(bound)))
            } catch (error: Exception) {
                logError(error)
                sendEvent(OverviewEvent.LoadFailed)
            }
        }
        // A fresh state: airports and the error flag from earlier loads are dropped while loading.
        return OverviewState(isLoading = true)
    }

    override fun reduce(state: OverviewState, event: OverviewEvent): OverviewState = when (event) {
        OverviewEvent.Load, OverviewEvent.Retry -> load()
        // Navigation events return the same state object, so the screen content stays unchanged.
        OverviewEvent.Close -> state.also { sendEffect(Effect.Back) }
        OverviewEvent.Feedback -> state.also { sendEffect(Effect.Help) }
        is OverviewEvent.ServiceItemClicked ->
            state.also { sendEffect(Effect.NavigateToDetails(boundId = boundId, airportIndex = event.itemIndex)) }
        is OverviewEvent.AirportsLoaded -> OverviewState(isLoading = false, airports = event.airports)
        OverviewEvent.LoadFailed -> OverviewState(isLoading = false, hasError = true)
    }
}

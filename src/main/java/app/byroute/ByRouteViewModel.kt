/*
 * Holds the by-route flight search criteria as MVI state and turns UI actions into either one-off
 * effects or internal events. handleUiEvent sorts each ByRouteAction: clicks that open a picker or
 * a location selector become effects, while picker results, slider changes, swaps and restored
 * criteria become ByRouteEvent values. reduce applies each event to a copy of the criteria through
 * small private helpers and then emits the new criteria as an effect. UI work is given the main
 * dispatcher and event handling the default one.
 */
package app.byroute

import dispatchers.DispatcherProvider
import app.flightstatus.search.SearchByRouteCriteria
import app.flightstatus.search.TimeRangeData
import app.resource.MviViewModel
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate

class ByRouteViewModel(
    dispatcherProvider: DispatcherProvider,
    byRouteInitialStateProvider: InitialStateProvider
) :
    MviViewModel<ByRouteState, ByRouteAction, ByRouteViewModel.ByRouteEvent, ByRouteEffect>(
        initialStateProvider = byRouteInitialStateProvider,
        uiDispatcher = dispatcherProvider.main,
        eventsDispatcher = dispatcherProvider.default
    ) {

    /**
     * Internal events that reduce consumes; each carries just the data one helper needs to rewrite
     * part of SearchByRouteCriteria.
     */
    sealed interface ByRouteEvent {
        data class UpdateByRouteCriteria(val criteria: SearchByRouteCriteria) : ByRouteEvent
        data object UpdateByRouteSwitchAirports : ByRouteEvent
        data class UpdateTimeRange(val timeRangeData: TimeRangeData) : ByRouteEvent
        data class UpdateByRouteLocationSelectorFrom(val airport: SelectedAirport, val name: String) : ByRouteEvent

        data class UpdateByRouteLocationSelectorTo(val airport: SelectedAirport, val name: String) : ByRouteEvent
        data class UpdateByRouteDate(val date: LocalDate) : ByRouteEvent
    }

    /**
     * Starts the screen with SearchByRouteCriteria.EMPTY; because the class is open, a subclass
     * can supply another start state.
     */
    open class InitialStateProvider : MviViewModel.StateProvider<ByRouteState> {
        override fun invoke(): ByRouteState = ByRouteState(
            byRouteCriteria = SearchByRouteCriteria.EMPTY
        )
    }

    /**
     * Never changes state itself: three click actions become effects that open a date picker or a
     * location selector, and the other six become internal events.
     */
    override fun handleUiEvent(uiEvent: ByRouteAction, state: ByRouteState) {
        when (uiEvent) {
            ByRouteAction.OnByRouteSwitchAirportsClicked -> sendInternalEvent(ByRouteEvent.UpdateByRouteSwitchAirports)
            is ByRouteAction.OnByRouteSliderValueChanged -> sendInternalEvent(
                ByRouteEvent.UpdateTimeRange(uiEvent.timeRangeData)
            )

            is ByRouteAction.OnByRouteDatePickerClicked -> emitEffect(
                ByRouteEffect.ShowDatePickerByRoute(uiEvent.date)
            )

            is ByRouteAction.OnByRouteFromLocationClicked -> emitEffect(
                ByRouteEffect.ShowLocationSelectorFromForByRoute(uiEvent.airport)
            )

            is ByRouteAction.OnByRouteToLocationClicked -> emitEffect(
                ByRouteEffect.ShowLocationSelectorToForByRoute(uiEvent.airport)
            )

            is ByRouteAction.OnByRouteFromLocationResult -> sendInternalEvent(
                ByRouteEvent.UpdateByRouteLocationSelectorFrom(
                    uiEvent.airport, uiEvent.name
                )
            )

            is ByRouteAction.OnByRouteToLocationResult -> sendInternalEvent(
                ByRouteEvent.UpdateByRouteLocationSelectorTo(uiEvent.airport, uiEvent.name)
            )

            is ByRouteAction.OnByRouteDateSelected -> sendInternalEvent(ByRouteEvent.UpdateByRouteDate(uiEvent.date))
            is ByRouteAction.OnByRouteViewStateRestored -> sendInternalEvent(ByRouteEvent.UpdateByRouteCriteria(uiEvent.criteria))
        }
    }

    /**
     * Every branch returns a new state built by copy and leaves the passed state untouched.
     */
    override fun reduce(event: ByRouteEvent, state: ByRouteState): ByRouteState {
        return when (event) {
            ByRouteEvent.UpdateByRouteSwitchAirports -> switchAirports(state)
            is ByRouteEvent.UpdateTimeRange -> applyTimeRange(state, event.timeRangeData)
            is ByRouteEvent.UpdateByRouteLocationSelectorFrom -> updateFromAirport(
                state, event.airport, event.name
            )

            is ByRouteEvent.UpdateByRouteLocationSelectorTo -> updateToAirport(state, event.airport, event.name)
            is ByRouteEvent.UpdateByRouteDate -> updateDate(state, event.date)
            is ByRouteEvent.UpdateByRouteCriteria -> state.copy(byRouteCriteria = event.criteria)
        }.also {
            // Runs after every event, including restores and values equal to the old ones, so
            // listeners get the criteria after each change.
            emitEffect(ByRouteEffect.RespondToByRouteCriteriaChanged(it.byRouteCriteria))
        }
    }

    /**
     * Replaces only the time range, as the slider reports it.
     */
    private fun applyTimeRange(
        state: ByRouteState, timeRangeData: TimeRangeData
    ): ByRouteState {
        return state.copy(
            byRouteCriteria = state.byRouteCriteria.copy(
                timeRangeData = timeRangeData
            )
        )
    }

    /**
     * Swaps names and selected airports together so each name stays paired with its airport; from
     * A to B becomes from B to A, and swapping twice restores the original.
     */
    private fun switchAirports(state: ByRouteState): ByRouteState {
        return state.copy(
            byRouteCriteria = state.byRouteCriteria.copy(
                departureAirportName = state.byRouteCriteria.arrivalAirportName,
                arrivalAirportName = state.byRouteCriteria.departureAirportName,
                selectedDepartureAirport = state.byRouteCriteria.selectedArrivalAirport,
                selectedArrivalAirport = state.byRouteCriteria.selectedDepartureAirport
            )
        )
    }

    /**
     * Sets the departure name and airport as a pair from a location selector result and keeps the
     * arrival fields.
     */
    private fun updateFromAirport(
        state: ByRouteState, airport: SelectedAirport, name: String
    ): ByRouteState {
        return state.copy(
            byRouteCriteria = state.byRouteCriteria.copy(
                departureAirportName = name, selectedDepartureAirport = airport
            )
        )
    }

    /**
     * Mirror of updateFromAirport for the arrival side.
     */
    private fun updateToAirport(
        state: ByRouteState, airport: SelectedAirport, name: String
    ): ByRouteState {
        return state.copy(
            byRouteCriteria = state.byRouteCriteria.copy(
                arrivalAirportName = name, selectedArrivalAirport = airport
            )
        )
    }

    /**
     * Replaces only the date; the time range and airports keep their values.
     */
    private fun updateDate(
        state: ByRouteState, date: LocalDate
    ): ByRouteState {
        return state.copy(byRouteCriteria = state.byRouteCriteria.copy(date = date))
    }
}

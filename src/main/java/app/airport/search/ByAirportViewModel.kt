/*
 * Holds the search-by-airport criteria and turns UI events into state changes or one-off effects.
 * handleUiEvent sorts each ByAirportUiEvent: selection events become internal ByAirportEvent
 * values, while location and date clicks emit an effect to open a selector or picker. reduce
 * applies each internal event to a copy of the criteria through small extension helpers, then
 * emits the resulting criteria as an effect. Each change produces a new ByAirportState through
 * copy.
 */
package app.airport.search

import dispatchers.DispatcherProvider
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.TimeRangeData
import app.resource.MviViewModel
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate

/**
 * The state starts from SearchByAirportCriteria.EMPTY, so each criteria field holds that
 * constant's value until the first update.
 */
class ByAirportViewModel(dispatcherProvider: DispatcherProvider) : MviViewModel<ByAirportState, ByAirportUiEvent, ByAirportViewModel.ByAirportEvent, ByAirportEffect>(
    initialState = ByAirportState(
        byAirportCriteria = SearchByAirportCriteria.EMPTY
    ),
    eventsDispatcher = dispatcherProvider.main,
    uiDispatcher = dispatcherProvider.exceptionHandler
) {
    /**
     * Each internal event carries one chosen value, and this is the only event type that reduce
     * accepts, so any new kind of criteria change needs a case here and a branch in reduce.
     */
    sealed interface ByAirportEvent {
        data class UpdateByAirportSelectDirection(val direction: Int) : ByAirportEvent
        data class UpdateByAirportTimeRange(val timeRangeData: TimeRangeData) : ByAirportEvent
        data class UpdateByAirportSetAirport(val airport: SelectedAirport, val name: String) : ByAirportEvent
        data class UpdateByAirportDate(val date: LocalDate) : ByAirportEvent
        data class UpdateByAirportCriteria(val criteria: SearchByAirportCriteria) : ByAirportEvent
    }

    override fun handleUiEvent(
        uiEvent: ByAirportUiEvent,
        state: ByAirportState
    ) {
        when (uiEvent) {
            is ByAirportUiEvent.DirectionSelected -> {
                sendInternalEvent(ByAirportEvent.UpdateByAirportSelectDirection(uiEvent.direction))
            }
            is ByAirportUiEvent.TimeRangeSelected -> {
                sendInternalEvent(ByAirportEvent.UpdateByAirportTimeRange(uiEvent.timeRangeData))
            }
            is ByAirportUiEvent.AirportSelected -> {
                sendInternalEvent(ByAirportEvent.UpdateByAirportSetAirport(uiEvent.airport, uiEvent.name))
            }
            is ByAirportUiEvent.DateSelected -> {
                sendInternalEvent(ByAirportEvent.UpdateByAirportDate(uiEvent.date))
            }
            is ByAirportUiEvent.LocationClicked -> {
                // Clicks emit an effect at once with the current airport, which may be null, and
                // leave the state untouched.
                emitEffect(ByAirportEffect.ShowLocationSelectorForByAirport(uiEvent.airport))
            }
            is ByAirportUiEvent.DateClicked -> {
                emitEffect(ByAirportEffect.ShowDatePickerByAirport(uiEvent.currentDate))
            }
            is ByAirportUiEvent.CriteriaChanged -> {
                sendInternalEvent(ByAirportEvent.UpdateByAirportCriteria(uiEvent.criteria))
            }
        }
    }

    override fun reduce(event: ByAirportEvent, state: ByAirportState): ByAirportState {

        // The when is exhaustive over the sealed interface, so an event without a branch fails to
        // compile. For example, UpdateByAirportDate copies the criteria, replaces only date, and
        // keeps direction, time range and airport.
        val newState = when(event) {
            is ByAirportEvent.UpdateByAirportSelectDirection -> state.updateDirection(event.direction)
            is ByAirportEvent.UpdateByAirportTimeRange -> state.updateTimeRange(event.timeRangeData)
            is ByAirportEvent.UpdateByAirportSetAirport -> state.updateAirport(event.airport, event.name)
            is ByAirportEvent.UpdateByAirportDate -> state.updateDate(event.date)
            is ByAirportEvent.UpdateByAirportCriteria -> state.copy(byAirportCriteria = event.criteria)
        }

        // Every state change is reported back with the resulting criteria.
        emitEffect(ByAirportEffect.RespondToByAirportCriteriaChanged(newState.byAirportCriteria))

        // The effect fires before the return even when the new criteria equal the old ones, such
        // as when the same date is picked again.
        return newState
    }

    private fun ByAirportState.updateDirection(direction: Int): ByAirportState {
        return this.copy(
            byAirportCriteria = byAirportCriteria.copy(
                dateType = direction
            )
        )
    }

    private fun ByAirportState.updateTimeRange(timeRangeData: TimeRangeData): ByAirportState {
        return this.copy(
            byAirportCriteria = byAirportCriteria.copy(
                timeRangeData = timeRangeData
            )
        )
    }

    /**
     * The airport and its name are written in one copy, so the two fields never go out of step.
     */
    private fun ByAirportState.updateAirport(
        airport: SelectedAirport, name: String
    ): ByAirportState {
        return this.copy(
            byAirportCriteria = byAirportCriteria.copy(
                selectedDepartureAirport = airport,
                airportName = name
            )
        )
    }

    private fun ByAirportState.updateDate(date: LocalDate): ByAirportState {
        return this.copy(
            byAirportCriteria = byAirportCriteria.copy(
                date = date
            )
        )
    }
}

/*
 * Turns UI events into internal events, folds those events into an immutable SearchState, and
 * emits one-off effects when a search is validated. handleUiEvent only forwards each
 * FlightSearchEvent as an Event through sendInternalEvent. reduce then builds the next state from
 * the current one by copying it. Only ValidateAndSearch consults the validator, which leads to
 * either a SearchFlights or a ValidationError effect. The starting state comes from the airline
 * menu, and the base class receives the main dispatcher as its UI dispatcher and the io dispatcher
 * as its events dispatcher.
 */
package flightsearch

import app.booking3.Flight
import dispatchers.DispatcherProvider
import app.flightsearch.FlightSearchType
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.SearchByNumberCriteria
import app.flightstatus.search.SearchByRouteCriteria
import app.flightstatus.validation.FlightStatusSearchValidator
import app.flightstatus3.FlightStatusMenuBuilder
import app.resource.MviViewModel

/**
 * The menu builder is called twice while the superclass arguments are evaluated, once for the
 * items and once for the header, so both must be ready before construction finishes.
 */
class FlightStatusSearchViewModel(
    dispatcherProvider: DispatcherProvider,
    private val airlineDropdownNameProvider: FlightStatusMenuBuilder,
    private val flightStatusSearchValidationInteractor: FlightStatusSearchValidator
) :
    MviViewModel<
            SearchState,
            FlightSearchEvent,
            FlightStatusSearchViewModel.Event,
            FlightStatusEffect>(
        initialState = createInitialState(
            DropDownAirline(
                airlineDropdownNameProvider.buildMenuItems(),
                airlineDropdownNameProvider.getHeaderTitle()
            )
        ),
        uiDispatcher = dispatcherProvider.main,
        eventsDispatcher = dispatcherProvider.io
    ) {

    companion object {
        /**
         * The first dropdown airline seeds the criteria, and an empty menu passes null to
         * fromAirline.
         */
        fun createInitialState(dropDownAirline: DropDownAirline): SearchState {
            return SearchState(
                searchCriteria = FlightStatusSearchCriteria.fromAirline(
                    dropDownAirline.airlineDropdown.firstOrNull(),
                ),
                airline = dropDownAirline
            )
        }
    }

    /**
     * No state is changed here, and only UpdateSelectedFlight reads the current state.
     */
    override fun handleUiEvent(uiEvent: FlightSearchEvent, state: SearchState) {
        when (uiEvent) {
            is FlightSearchEvent.SetSearchCriteria -> {
                sendInternalEvent(Event.SetSearchCriteria(uiEvent.searchCriteria))
            }

            is FlightSearchEvent.UpdateByRouteCriteria -> {
                sendInternalEvent(Event.UpdateByRouteCriteria(uiEvent.byRouteCriteria))
            }

            is FlightSearchEvent.UpdateByAirportCriteria -> {
                sendInternalEvent(Event.UpdateByAirportCriteria(uiEvent.byAirportCriteria))
            }

            is FlightSearchEvent.UpdateByNumberCriteria -> {
                sendInternalEvent(Event.UpdateByNumberCriteria(uiEvent.byNumberCriteria))
            }

            is FlightSearchEvent.UpdateFlightResultList -> {
                sendInternalEvent(Event.UpdateFlightResultList(uiEvent.resultList))
            }

            is FlightSearchEvent.UpdateSelectedFlight -> {
                // The result list is taken from the state when the UI event arrives, not when it
                // is reduced. If an UpdateFlightResultList is reduced in between, this older list
                // replaces the newer one.
                sendInternalEvent(Event.UpdateSelectedFlight(state.resultList, uiEvent.flight))
            }

            is FlightSearchEvent.UpdateSearchType -> {
                sendInternalEvent(Event.UpdateSearchType(uiEvent.type))
            }

            is FlightSearchEvent.UpdateFlightResultListWithCriteria -> {
                sendInternalEvent(
                    Event.UpdateFlightResultListWithCriteria(
                        uiEvent.searchCriteria,
                        uiEvent.resultList
                    )
                )
            }

            FlightSearchEvent.ValidateAndSearch -> {
                sendInternalEvent(Event.ValidateAndSearch)
            }
        }
    }

    /**
     * Sub-criteria updates copy the nested criteria, so changing one search mode keeps the others
     * and the search type intact.
     */
    override fun reduce(event: Event, state: SearchState): SearchState {
        return when (event) {
            is Event.SetSearchCriteria -> state.copy(searchCriteria = event.searchCriteria)
            is Event.UpdateByNumberCriteria -> state.copy(
                searchCriteria = state.searchCriteria.copy(
                    byNumberCriteria = event.byNumberCriteria
                )
            )

            is Event.UpdateByRouteCriteria -> state.copy(
                searchCriteria = state.searchCriteria.copy(
                    byRouteCriteria = event.byRouteCriteria
                )
            )

            is Event.UpdateByAirportCriteria -> state.copy(
                searchCriteria = state.searchCriteria.copy(
                    byAirportCriteria = event.byAirportCriteria
                )
            )

            is Event.UpdateFlightResultList -> state.copy(resultList = event.resultList)
            is Event.UpdateSelectedFlight -> replaceSelectedFlight(
                state,
                event.resultList,
                event.flight
            )

            is Event.UpdateSearchType -> state.copy(
                searchCriteria = state.searchCriteria.copy(
                    searchType = event.type
                )
            )

            is Event.UpdateFlightResultListWithCriteria -> state.copy(
                resultList = event.resultList,
                searchCriteria = event.searchCriteria
            )

            // The only branch with side effects, because it emits an effect while it reduces.
            Event.ValidateAndSearch -> validateAndSearch(state)
        }
    }

    // Swaps the entry with the same id as the given flight and marks that flight as selected.
    private fun replaceSelectedFlight(
        state: SearchState,
        resultList: List<Flight>,
        flight: Flight
    ): SearchState {
        // Every entry whose id matches is replaced, so [A(id 1), B(id 2)] with B'(id 2) becomes
        // [A, B']. When no id matches, the list is unchanged but selectedFlight is still set.
        val newResultList = resultList.map {
            if (it.id == flight.id) flight else it
        }
        return state.copy(resultList = newResultList, selectedFlight = flight)
    }

    private fun validateAndSearch(state: SearchState): SearchState {
        // Validates the criteria as they stand in the state being reduced, including all earlier
        // updates already folded in.
        val validation = flightStatusSearchValidationInteractor.validate(state.searchCriteria)

        if (validation.isValid) {
            // The effect carries the same criteria that passed validation.
            emitEffect(FlightStatusEffect.SearchFlights(state.searchCriteria))
        } else {
            emitEffect(FlightStatusEffect.ValidationError)
        }

        // The validation result is stored on both paths, so a later valid search replaces an
        // earlier error.
        return state.copy(validation = validation)
    }

    /**
     * Because the interface is sealed, the when in reduce covers every case without an else, and
     * adding an event forces a new reducer branch.
     */
    sealed interface Event {
        data class SetSearchCriteria(val searchCriteria: FlightStatusSearchCriteria) : Event
        data class UpdateByRouteCriteria(val byRouteCriteria: SearchByRouteCriteria) : Event
        data class UpdateByAirportCriteria(val byAirportCriteria: SearchByAirportCriteria) : Event
        data class UpdateByNumberCriteria(val byNumberCriteria: SearchByNumberCriteria) : Event
        data class UpdateFlightResultList(val resultList: List<Flight>) : Event
        data class UpdateSelectedFlight(val resultList: List<Flight>, val flight: Flight) : Event
        data class UpdateSearchType(val type: FlightSearchType) : Event
        /**
         * Has no payload, since the criteria are read from state at reduce time.
         */
        data object ValidateAndSearch : Event
        data class UpdateFlightResultListWithCriteria(
            val searchCriteria: FlightStatusSearchCriteria,
            val resultList: List<Flight>
        ) : Event
    }
}

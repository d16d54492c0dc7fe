/*
 * Runs the by-number flight search form as an MVI loop. UI events arrive in handleUiEvent, which
 * either emits a one-off effect to show the date picker or sends an internal update event. reduce
 * applies each update event to a copy of the criteria, then emits the resulting criteria as an
 * effect. State is never changed in place; each step builds a new ByNumberState through copy. The
 * provider's main and default dispatchers are handed to the MviViewModel base.
 */
package app.bynumber

import app.booking3.Airline
import app.bynumber.ByNumberEffect.RespondToByNumberCriteriaChanged
import app.bynumber.ByNumberEffect.ShowDatePickerByNumber
import app.bynumber.ByNumberEvent.OnByNumberAirlineSelected
import app.bynumber.ByNumberEvent.OnByNumberDatePickerClicked
import app.bynumber.ByNumberEvent.OnByNumberDateSelected
import app.bynumber.ByNumberEvent.OnByNumberFlightNumberChanged
import app.bynumber.ByNumberEvent.OnByNumberViewStateRestored
import app.bynumber.ByNumberViewModel.ByNumberUpdateEvent
import app.bynumber.ByNumberViewModel.ByNumberUpdateEvent.UpdateByNumberAirline
import app.bynumber.ByNumberViewModel.ByNumberUpdateEvent.UpdateByNumberCriteria
import app.bynumber.ByNumberViewModel.ByNumberUpdateEvent.UpdateByNumberDate
import app.bynumber.ByNumberViewModel.ByNumberUpdateEvent.UpdateByNumberFlightNumber
import app.flightstatus.search.SearchByNumberCriteria
import app.flightstatus3.FlightStatusMenuBuilder
import app.resource.MviViewModel
import flightnumber.FlightNumberParser
import dispatchers.DispatcherProvider
import org.joda.time.LocalDate

/**
 * The initial criteria come from the first airline menu item; first() throws
 * NoSuchElementException if buildMenuItems returns an empty list.
 */
class ByNumberViewModel(
    dispatcherProvider: DispatcherProvider,
    private val flightNumberFinder: FlightNumberParser,
    private val airlineDropdownNameProvider: FlightStatusMenuBuilder
) : MviViewModel<ByNumberState, ByNumberEvent, ByNumberUpdateEvent, ByNumberEffect>(
    ByNumberState(
        SearchByNumberCriteria.fromAirline(airlineDropdownNameProvider.buildMenuItems().first())
    ),
    dispatcherProvider.main,
    dispatcherProvider.default
) {
    /**
     * Sets the IATA code and the airline object in one copy, so after this update both fields name
     * the same airline.
     */
    private fun withAirline(
        state: ByNumberState,
        airline: Airline
    ) = state.copy(
        byNumberCriteria = state.byNumberCriteria.copy(
            marketingAirlineIata = airline.iataCode,
            airline = airline
        )
    )

    private fun withDate(
        state: ByNumberState,
        date: LocalDate
    ) = state.copy(
        byNumberCriteria = state.byNumberCriteria.copy(date = date)
    )

    private fun withFlightNumber(
        state: ByNumberState,
        inputFlightNumber: String,
        cursor: Int
    ): ByNumberState {
        // Only the parsed number is stored; the raw input text and the cursor are not kept in the
        // state.
        val result = flightNumberFinder.parseFlightNumber(inputFlightNumber, cursor)

        return state.copy(
            byNumberCriteria = state.byNumberCriteria.copy(
                flightNumber = result.number
            )
        )
    }

    /**
     * Only the date-picker click bypasses the reducer, because it changes no state; every other
     * event is forwarded as its matching update event.
     */
    override fun handleUiEvent(uiEvent: ByNumberEvent, state: ByNumberState) {
        when (uiEvent) {
            is OnByNumberDateSelected -> sendInternalEvent(
                UpdateByNumberDate(uiEvent.date)
            )
            is OnByNumberAirlineSelected -> sendInternalEvent(
                UpdateByNumberAirline(uiEvent.airline)
            )
            is OnByNumberDatePickerClicked -> emitEffect(
                ShowDatePickerByNumber(uiEvent.date)
            )
            is OnByNumberFlightNumberChanged -> sendInternalEvent(
                UpdateByNumberFlightNumber(uiEvent.flightNumber, uiEvent.start)
            )
            is OnByNumberViewStateRestored -> sendInternalEvent(
                UpdateByNumberCriteria(uiEvent.criteria)
            )
        }
    }

    override fun reduce(
        event: ByNumberUpdateEvent,
        state: ByNumberState
    ): ByNumberState =
        when (event) {
            is UpdateByNumberAirline ->
                withAirline(state, event.airline)
            is UpdateByNumberDate ->
                withDate(state, event.date)
            is UpdateByNumberFlightNumber ->
                withFlightNumber(state, event.flightNumber, event.start)
            is UpdateByNumberCriteria ->
                state.copy(byNumberCriteria = event.criteria)
        }.also {
            // Runs after every branch, a restore included, so observers get the full criteria even
            // when the new value equals the old one.
            emitEffect(RespondToByNumberCriteriaChanged(it.byNumberCriteria))
        }

    /**
     * Internal events consumed only by reduce; each matches one UI event other than the
     * date-picker click.
     */
    sealed interface ByNumberUpdateEvent {
        data class UpdateByNumberCriteria(
            val criteria: SearchByNumberCriteria
        ) : ByNumberUpdateEvent
        data class UpdateByNumberDate(
            val date: LocalDate
        ) : ByNumberUpdateEvent
        data class UpdateByNumberAirline(
            val airline: Airline
        ) : ByNumberUpdateEvent
        data class UpdateByNumberFlightNumber(
            val flightNumber: String,
            val start: Int
        ) : ByNumberUpdateEvent
    }
}

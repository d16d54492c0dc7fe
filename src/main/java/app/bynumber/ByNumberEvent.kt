/*
 * UI events of the by-number form; the view model turns the date-picker click into an effect and
 * the rest into state updates.
 */
package app.bynumber

import app.booking3.Airline
import app.flightstatus.search.SearchByNumberCriteria
import org.joda.time.LocalDate

sealed interface ByNumberEvent {
    data class OnByNumberDatePickerClicked(
        val date: LocalDate
    ) : ByNumberEvent
    data class OnByNumberDateSelected(
        val date: LocalDate
    ) : ByNumberEvent
    data class OnByNumberAirlineSelected(
        val airline: Airline
    ) : ByNumberEvent
    /**
     * start is the cursor position, passed along with the text to the flight number parser.
     */
    data class OnByNumberFlightNumberChanged(
        val flightNumber: String,
        val start: Int
    ) : ByNumberEvent
    data class OnByNumberViewStateRestored(
        val criteria: SearchByNumberCriteria
    ): ByNumberEvent
}

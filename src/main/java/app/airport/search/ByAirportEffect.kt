/*
 * Lists the one-off effects that the by-airport search emits: reporting the changed criteria, or
 * asking the UI to open the airport selector or the date picker.
 */
package app.airport.search

import app.flightstatus.search.SearchByAirportCriteria
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate

sealed interface ByAirportEffect {
    data class RespondToByAirportCriteriaChanged(val searchByAirportCriteria: SearchByAirportCriteria) : ByAirportEffect
    data class ShowLocationSelectorForByAirport(val airport: SelectedAirport?) : ByAirportEffect
    data class ShowDatePickerByAirport(val currentDateSelected: LocalDate) : ByAirportEffect
}

package app.airport.search

import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.TimeRangeData
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate

/**
 * What the by-airport tab reports to ByAirportViewModel: selections change the criteria, clicks
 * only ask for a chooser or picker.
 */
sealed interface ByAirportUiEvent {
    /**
     * The direction is stored as the criteria's dateType: 0 for the default query.
     */
    data class DirectionSelected(val direction: Int) : ByAirportUiEvent
    data class TimeRangeSelected(val timeRangeData: TimeRangeData) : ByAirportUiEvent
    data class AirportSelected(val airport: SelectedAirport, val name: String) : ByAirportUiEvent
    data class DateSelected(val date: LocalDate) : ByAirportUiEvent

    /**
     * The airport is null when none is chosen yet.
     */
    data class LocationClicked(val airport: SelectedAirport?) : ByAirportUiEvent
    data class DateClicked(val currentDate: LocalDate) : ByAirportUiEvent
    data class CriteriaChanged(val criteria: SearchByAirportCriteria) : ByAirportUiEvent
}

/*
 * Closed set of inputs that the by-route search handler receives. They cover taps that carry the
 * currently chosen airport or date, picked results, slider changes and restored criteria. Because
 * the interface is sealed, a `when` over it can be exhaustive, so adding a case forces every
 * handler to cover it.
 */
package app.byroute

import app.flightstatus.search.SearchByRouteCriteria
import app.flightstatus.search.TimeRangeData
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate

sealed interface ByRouteAction {
    /**
     * The airport is nullable, so this tap can arrive before any origin has been chosen.
     */
    data class OnByRouteFromLocationClicked(val airport: SelectedAirport?) : ByRouteAction
    data class OnByRouteToLocationClicked(val airport: SelectedAirport?) : ByRouteAction
    data class OnByRouteDatePickerClicked(val date: LocalDate) : ByRouteAction
    data class OnByRouteDateSelected(val date: LocalDate) : ByRouteAction
    data class OnByRouteFromLocationResult(val airport: SelectedAirport, val name: String) : ByRouteAction
    data class OnByRouteToLocationResult(val airport: SelectedAirport, val name: String) : ByRouteAction
    data class OnByRouteSliderValueChanged(val timeRangeData: TimeRangeData) : ByRouteAction
    data class OnByRouteViewStateRestored(val criteria: SearchByRouteCriteria) : ByRouteAction
    /**
     * Carries no payload: as a data object it has a single instance with value-style equality and
     * toString.
     */
    data object OnByRouteSwitchAirportsClicked : ByRouteAction
}

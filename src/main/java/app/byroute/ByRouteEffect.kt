/*
 * One-off outputs for the by-route screen: open a location selector or the date picker seeded with
 * the current value, or report new criteria.
 */
package app.byroute

import app.flightstatus.search.SearchByRouteCriteria
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import org.joda.time.LocalDate

sealed interface ByRouteEffect {
    data class ShowLocationSelectorFromForByRoute(val airport: SelectedAirport?) : ByRouteEffect
    data class ShowLocationSelectorToForByRoute(val airport: SelectedAirport?) : ByRouteEffect
    data class ShowDatePickerByRoute(val currentDateSelected: LocalDate) : ByRouteEffect
    /**
     * Carries the whole criteria object, not just the changed field.
     */
    data class RespondToByRouteCriteriaChanged(val searchByRouteCriteria: SearchByRouteCriteria) : ByRouteEffect
}

package app.bynumber

import app.flightstatus.search.SearchByNumberCriteria
import org.joda.time.LocalDate

/**
 * One-off actions of the by-number tab for the view; they are not stored in ByNumberState.
 */
sealed interface ByNumberEffect {
    /**
     * The date opens as the picker's initial selection.
     */
    data class ShowDatePickerByNumber(val currentDateSelected: LocalDate) : ByNumberEffect
    data class RespondToByNumberCriteriaChanged(val searchByNumberCriteria: SearchByNumberCriteria) : ByNumberEffect
}

/*
 * Holds the inputs of a route search: names and selected airports for both ends, a date and a time
 * window.
 */
package app.flightstatus.search

import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class SearchByRouteCriteria(
    val departureAirportName: String = "",
    val arrivalAirportName: String = "",
    val selectedDepartureAirport: SelectedAirport = SelectedAirport.empty(),
    val selectedArrivalAirport: SelectedAirport = SelectedAirport.empty(),
    val date: LocalDate = LocalDate.now(),
    val timeRangeData: TimeRangeData = TimeRangeData()
) : Serializable {
    companion object {
        /**
         * Built once when the companion loads, so its date and time window stay fixed, and any
         * copy of it keeps them.
         */
        val EMPTY = SearchByRouteCriteria()
    }

    val timeFrom: LocalTime
        get() = timeRangeData.timeFrom
    val timeTo: LocalTime
        get() = timeRangeData.timeTo
}

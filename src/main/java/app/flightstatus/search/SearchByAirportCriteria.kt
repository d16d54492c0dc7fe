/*
 * Holds the inputs of a search by departure airport: a typed name, the selected airport, a date, a
 * time window and dateType.
 */
package app.flightstatus.search

import app.booking.Hashes
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class SearchByAirportCriteria(
    val airportName: String = Hashes.emptyString(),
    val selectedDepartureAirport: SelectedAirport = SelectedAirport.empty(),
    val date: LocalDate = LocalDate.now(),
    val timeRangeData: TimeRangeData = TimeRangeData(),
    val dateType: Int = 0
) : Serializable {
    companion object {
        val EMPTY = SearchByAirportCriteria()
    }

    /**
     * timeFrom and timeTo read through to timeRangeData, so callers need not reach into it.
     */
    val timeFrom: LocalTime
        get() = timeRangeData.timeFrom
    val timeTo: LocalTime
        get() = timeRangeData.timeTo
    /**
     * True only for dateType 0, which is also the constructor default.
     */
    val isDateTypeDefault: Boolean
        get() = dateType == 0
}

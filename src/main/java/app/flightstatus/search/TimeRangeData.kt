/*
 * Search time window whose defaults are computed again for each new instance.
 */
package app.flightstatus.search

import java.io.Serializable
import org.joda.time.LocalTime

data class TimeRangeData(
    val timeFrom: LocalTime = defaultTimeFrom,
    val timeTo: LocalTime = defaultTimeTo
) : Serializable {
    companion object {
        val defaultTimeFrom: LocalTime
            get() = LocalTime.now().withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)

        val defaultTimeTo: LocalTime
            get() = LocalTime.MIDNIGHT.minusMinutes(1)
    }
}

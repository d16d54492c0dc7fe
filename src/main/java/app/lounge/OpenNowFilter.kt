/*
 * Narrows lounges to the departure lounges that are open at a given time, checking every
 * opening-hours entry regardless of its map key. It drops lounges that have no open departure.
 */
package app.lounge

import oe.ValdaTia
import oe.Lounge
import org.joda.time.LocalTime

class OpenNowFilter() {

    private fun isOpenAt(
        valdaTia: ValdaTia,
        currentTime: LocalTime
    ): Boolean {
        // A departure without opening hours is never open.
        val openingHoursMap = valdaTia.openingHours ?: return false

        return openingHoursMap.values
            .flatten()
            .any { entry ->
                val openingTime = entry.openingTime
                val closingTime = entry.closingTime
                // Both bounds are exclusive, and entries missing either time never match. With
                // hours 06:00–22:00, both 06:00 and 22:00 fail while 06:01 passes.
                val isWithinHours =
                    openingTime != null &&
                            closingTime != null &&
                            (currentTime.isAfter(openingTime) && currentTime.isBefore(closingTime))
                isWithinHours
            }
    }

    /**
     * Lounges keep their order, and each kept lounge is a copy holding only its open departures.
     */
    fun filterOpenAt(lounges: List<Lounge>, currentTime: LocalTime): List<Lounge> {
        val result = mutableListOf<Lounge>()

        lounges.forEach { lounge: Lounge ->
            val filtered = lounge.departureLounges.filter { isOpenAt(it, currentTime) }
            if (filtered.isNotEmpty()) {
                result += lounge.copy(departureLounges = filtered)
            }
        }

        return result
    }
}

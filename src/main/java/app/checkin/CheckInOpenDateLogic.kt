/*
 * Computes when check-in opens for a flight as its scheduled departure minus the operating
 * airline's window, for example 30 hours giving departure minus 1800 minutes.
 */
package app.checkin

import app.booking3.Flight
import org.joda.time.DateTime

class CheckInOpenDateLogic(private val checkInPeriodProvider: CheckInPeriodProvider) {
    fun calculateOpenTime(flight: Flight): DateTime {
        val departureTime = flight.departure.scheduledTime
        val operatingIataCode = flight.operatingAirline.iataCode
        val windowMinutes = checkInPeriodProvider.getWindowMinutes(operatingIataCode)
        return departureTime.minusMinutes(windowMinutes)
    }
}

/*
 * Decides whether a flight booking qualifies for live notifications. The feature flag must be on,
 * the operating airline's IATA code must be in a fixed list, and the booking must not be
 * cancelled.
 */
package app.notification.live

import app.booking3.FlightBooking
import app.config2.FeatureFlags2 as FeatureFlags

class LiveNotificationFlightFilter(private val featureConfig: FeatureFlags) {

    /**
     * Codes are compared case-insensitively, so "lh" matches "LH".
     */
    private val carrierCodes = listOf("LH", "LX", "OS", "SN", "EN", "VL", "4Y")

    private fun matchesCarrierCode(flightBooking: FlightBooking): Boolean = carrierCodes.any { code ->
        flightBooking.flight.operatingAirline.iataCode.equals(code, ignoreCase = true)
    }

    fun isEligible(flightBooking: FlightBooking): Boolean {
        return featureConfig.isLiveNotificationEnabled &&
            matchesCarrierCode(flightBooking) &&
            !flightBooking.isCancelled
    }
}

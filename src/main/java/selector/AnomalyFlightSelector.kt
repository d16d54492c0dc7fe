package selector

import app.booking3.Bound
import app.datetime.CurrentDateTime
import app.flight.status.FlightPunctuality

/**
 * Picks the flight of a bound whose anomaly matters most to the traveller: the flight of the most
 * severe booking when any booking has an anomaly, otherwise the first flight of the bound.
 */
class AnomalyFlightSelector(
    private val mostSevereFlightBookingSelector: MostSevereFlightBookingSelector,
    private val currentDateTime: CurrentDateTime,
) {
    fun select(bound: Bound): AnomalyFlight {
        val flight = mostSevereFlightBookingSelector.select(bound)?.flight ?: bound.firstSegment
        val now = currentDateTime.now
        // A disruption or a rebooking of a flight that left at most 10 days ago still counts.
        val departedInLast10Days = !flight.departureTime.isAfter(now) &&
            flight.departureTime.isAfter(now.minusDays(RECENT_ANOMALY_DAYS))
        return AnomalyFlight(
            flight = flight,
            hasAnomaly = flight.hasAnomaly,
            hasAnomalyInLast10Days = departedInLast10Days && (flight.hasAnomaly || flight.bookingRef != null),
            requiresAnomalyInfoBox = flight.punctuality == FlightPunctuality.DELAYED ||
                flight.punctuality == FlightPunctuality.NEXT_INFO,
        )
    }

    private companion object {
        const val RECENT_ANOMALY_DAYS = 10
    }
}

package selector

import app.booking3.Bound
import app.booking3.Flight

/**
 * Picks the flight of a bound whose anomaly matters most to the traveller: the flight of the most
 * severe booking when any booking has an anomaly, otherwise the first flight of the bound.
 */
class AnomalyFlightSelector(private val mostSevereFlightBookingSelector: MostSevereFlightBookingSelector) {
    fun select(bound: Bound): Flight =
        mostSevereFlightBookingSelector.select(bound)?.flight ?: bound.firstSegment
}

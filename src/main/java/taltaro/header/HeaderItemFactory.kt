/*
 * Turns a bound's flight bookings into the ordered list of HeaderItem values that TaltaRoHeader
 * draws. build takes one of two paths. Without a flight index, every stop and icon is active. With
 * an index, the chosen flight's stops are highlighted. Both paths take de-duplicated stop names
 * from routeNames and transport icons from iconResIds, then interleave them as name, icon, name,
 * so n names yield n-1 icons.
 */
package taltaro.header

import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.TransportType

import app.resource.DrawableIds

import utils.dropUnchangedPairs

class HeaderItemFactory {
    @Suppress("CyclomaticComplexMethod")
    private fun Flight.iconFor() = when (transportType) {
        TransportType.AIRCRAFT -> DrawableIds.ICON_AIRCRAFT
        TransportType.TRAIN -> DrawableIds.ICON_TRAIN
        TransportType.BUS -> DrawableIds.ICON_BUS
    }

    fun build(
        bound: Bound,
        flightIndex: Int? = null,
    ): List<HeaderItem> =
        if (flightIndex == null) {
            buildBoundItems(bound)
        } else {
            buildFlightItems(bound, flightIndex)
        }

    // All stops of the bound, every stop and icon active.
    private fun buildBoundItems(bound: Bound): List<HeaderItem> =
        buildList {
            val routeNames = routeNames(bound.flightBookings)
            val icons = iconResIds(bound.flightBookings)
            // Guards first() below, which would throw for a bound without bookings; the return
            // leaves buildBoundItems itself.
            if (routeNames.isEmpty()) return emptyList()
            add(HeaderItem.Text(text = routeNames.first(), isActive = true))
            for (index in 1..< routeNames.size) {
                val iconIndex = index - 1
                // icons is de-duplicated, so it can be shorter than the gaps between names;
                // missing positions fall back to the aircraft icon.
                val iconRes = icons.getOrElse(iconIndex) { DrawableIds.ICON_AIRCRAFT }
                add(HeaderItem.Icon(icon = iconRes, isActive = true))
                add(HeaderItem.Text(text = routeNames[index], isActive = true))
            }
        }

    // Stops of the bound with the given flight highlighted; from a cancelled flight's origin on, stops are struck through.
    private fun buildFlightItems(
        bound: Bound,
        flightIndex: Int,
    ): List<HeaderItem> =
        buildList {
            // An index outside the bookings returns the still empty builder list.
            val flightBooking = bound.flightBookings.getOrNull(flightIndex) ?: return this
            val routeNames = routeNames(bound.flightBookings)
            val icons = iconResIds(bound.flightBookings)
            // indexOf gives the first match or -1. Example: names [A, B, C] and flight B to C give
            // origin 1 and destination 2, so A is inactive, B and C are active, icon 0 is inactive
            // and icon 1 is active.
            val flightOrigin = routeNames.indexOf(flightBooking.flight.departure.name)
            val flightDestination = routeNames.indexOf(flightBooking.flight.arrival.name)
            var hasOriginPassed = false
            routeNames.forEachIndexed { j, name ->
                if (!hasOriginPassed && flightBooking.isCancelled && flightBooking.flight.departure.name == name) {
                    hasOriginPassed = true
                }
                if (hasOriginPassed) {
                    add(HeaderItem.StrikeThroughText(text = name))
                } else {
                    add(HeaderItem.Text(text = name, isActive = j == flightOrigin || j == flightDestination))
                }
                // don't add icon for the last element
                if (j < routeNames.size - 1) {
                    add(
                        HeaderItem.Icon(
                            icon = icons.getOrElse(j) { DrawableIds.ICON_AIRCRAFT },
                            isActive = j >= flightOrigin && j < flightDestination || hasOriginPassed,
                        ),
                    )
                }
            }
        }

    // ["Frankfurt", "Frankfurt", ...] -> ["Frankfurt", ...]
    private fun routeNames(flightBookings: List<FlightBooking>): List<String> =
        flightBookings
            .map {
                listOf(
                    it.flight.departure.name,
                    it.flight.arrival.name,
                )
            }.flatten()
            .dropUnchangedPairs()
            .distinct()

    // [Airplane, Airplane, ...] -> [Airplane, ...]
    private fun iconResIds(flightBookings: List<FlightBooking>): List<Int> =
        flightBookings.map { it.flight.iconFor() }.distinct()
}

/*
 * Pairs a FlightData with mutable bearing, distance and city names, and builds a route label from
 * them. getRoute prefers a city name and appends the flight's from or to value in parentheses when
 * that is non-empty. Otherwise it falls back to that value alone, or to the caller's placeholder.
 */
package com.rentedor.models.entity

data class NearbyFlightData(
    val flightData: FlightData,
    var locationBearing: Double = 0.0,
    var localDistance: Double = 0.0,
    var fromCity: String?,
    var toCity: String?
) {

    /**
     * Starts bearing and distance at 0.0 and both cities at null.
     */
    constructor(flightData: FlightData) : this(flightData, 0.0, 0.0, null, null)

    fun getRoute(notAvailableString: String): String {
        val route = StringBuilder()
        if (fromCity.isNullOrEmpty()) {
            if (flightData.from.isNullOrEmpty()) {
                route.append(notAvailableString)
            } else {
                route.append(flightData.from)
            }
        } else {
            route.append(fromCity)
            if (!flightData.from.isNullOrEmpty()) {
                route.append(" (").append(flightData.from).append(")")
            }
        }

        // For example, fromCity "Paris", from "CDG", an empty toCity and a null to with
        // placeholder "N/A" give "Paris (CDG) – N/A".
        route.append(" \u2013 ")

        if (toCity.isNullOrEmpty()) {
            if (flightData.to.isNullOrEmpty()) {
                route.append(notAvailableString)
            } else {
                route.append(flightData.to)
            }
        } else {
            route.append(toCity)
            if (!flightData.to.isNullOrEmpty()) {
                route.append(" (").append(flightData.to).append(")")
            }
        }

        return route.toString()
    }
}

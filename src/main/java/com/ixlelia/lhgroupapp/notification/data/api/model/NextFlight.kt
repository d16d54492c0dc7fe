/*
 * Holds the follow-on flight inside live activity data: three strings are required, and
 * departureTime may be null.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextFlight(
    @Json(name = "operatingFlightNumber") val operatingFlightNumber: String,
    @Json(name = "departureAirport") val departureAirport: String,
    @Json(name = "arrivalAirport") val arrivalAirport: String,
    @Json(name = "departureTime") val departureTime: String?
)

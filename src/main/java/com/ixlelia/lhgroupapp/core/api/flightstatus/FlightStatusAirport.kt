package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Airport of a flight status departure or arrival
 *
 * @property iataCode The IATA code of the airport
 */
@JsonClass(generateAdapter = true)
data class FlightStatusAirport(
    @Json(name="iataCode")
    val iataCode: String
)

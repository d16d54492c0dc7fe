package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Airline of a flight status flight
 *
 * @property iataCode The IATA code of the airline
 */
@JsonClass(generateAdapter = true)
data class FlightStatusAirline(
    @Json(name="iataCode")
    val iataCode: String
)

package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Airport of a departure or arrival; only the IATA code is sent.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseAirport(
  @Json(name = "iataCode") val iataCode: String
)

/*
 * Airline reference holding only its IATA code, which is required and non-null.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BookingResponseAirline(
  @Json(name = "iataCode") val iataCode: String
)

package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The flight the aircraft flies before this one.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponsePreviousFlight(
  @Json(name = "operatingAirline") val operatingAirline: String,
  @Json(name = "operatingNumber") val operatingNumber: String,
  @Json(name = "date") val date: String
)

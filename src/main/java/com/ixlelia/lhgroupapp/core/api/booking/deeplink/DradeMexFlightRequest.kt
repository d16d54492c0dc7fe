package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One leg of a deep-link request: origin and destination codes and the date.
 */
@JsonClass(generateAdapter = true)
public data class DradeMexFlightRequest(
  @Json(name = "origin") val origin: String,
  @Json(name = "destination") val destination: String,
  @Json(name = "date") val date: String
)

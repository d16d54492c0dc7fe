package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where and until when the flight's service is offered: a location by language and a
 * closing date with offset.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseIxbeRio(
  @Json(name = "locationDict") val locationDict: Map<String, String>?,
  @Json(name = "closingDate") val closingDate: String?
)

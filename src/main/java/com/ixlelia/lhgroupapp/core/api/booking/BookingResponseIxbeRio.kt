package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where and until when the flight's service is offered: a translatable location key and a
 * closing date with offset.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseIxbeRio(
  @Json(name = "locationDict") val locationDict: String?,
  @Json(name = "closingDate") val closingDate: String?
)

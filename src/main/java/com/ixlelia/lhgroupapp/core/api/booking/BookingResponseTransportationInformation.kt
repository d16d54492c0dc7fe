package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The vehicle of a booked flight: "AIRCRAFT", "BUS" or "TRAIN", its type code, name and livery.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseTransportationInformation(
  @Json(name = "type") val type: String?,
  @Json(name = "code") val code: String?,
  @Json(name = "name") val name: String?,
  @Json(name = "specialLivery") val specialLivery: String?
)

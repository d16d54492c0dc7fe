package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What identifies a booking to the verification service: its code and a passenger's names.
 */
@JsonClass(generateAdapter = true)
public data class PnrCredentials(
  @Json(name = "bookingCode") val bookingCode: String,
  @Json(name = "firstName") val firstName: String,
  @Json(name = "lastName") val lastName: String
)

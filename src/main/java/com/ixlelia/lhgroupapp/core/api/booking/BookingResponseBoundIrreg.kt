package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Which irregularity solutions a bound offers; all three flags are required.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseBoundIrreg(
  @Json(name = "offerSelfServiceCheckin") val offerSelfServiceCheckin: Boolean,
  @Json(name = "goodForTrain") val goodForTrain: Boolean,
  @Json(name = "offerServiceCenter") val offerServiceCenter: Boolean
)

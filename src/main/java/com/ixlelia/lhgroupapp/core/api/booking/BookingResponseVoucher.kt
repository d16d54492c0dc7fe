package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A voucher attached to a booked flight; only its category is read.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseVoucher(
  @Json(name = "category") val category: String?
)

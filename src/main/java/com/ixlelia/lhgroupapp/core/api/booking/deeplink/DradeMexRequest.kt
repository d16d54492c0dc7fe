package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks the booking service for the deep link of a flight search: market and language, the legs,
 * the passengers by age group, the cabin and optionally a promo code and a currency.
 */
@JsonClass(generateAdapter = true)
public data class DradeMexRequest(
  @Json(name = "market") val market: String,
  @Json(name = "language") val language: String,
  @Json(name = "flights") val flights: List<DradeMexFlightRequest>,
  @Json(name = "adults") val adults: Int,
  @Json(name = "children") val children: Int,
  @Json(name = "infants") val infants: Int,
  @Json(name = "cabin") val cabin: String,
  @Json(name = "promoCode") val promoCode: String?,
  @Json(name = "currency") val currency: String?
)

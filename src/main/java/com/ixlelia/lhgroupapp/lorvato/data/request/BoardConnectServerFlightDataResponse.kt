/*
 * Moshi model mapping the JSON key "internetAvailable" onto isInternetAvailable; the key is
 * required.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardConnectServerFlightDataResponse(
  @Json(name = "internetAvailable")
  val isInternetAvailable: Boolean,
)

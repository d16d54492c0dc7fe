package com.ixlelia.lhgroupapp.core.api.booking

import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The onboard menu of a flight: the airline serving it, PDF menus by menu type, a teaser image
 * and an online menu URL.
 */
@JsonClass(generateAdapter = true)
public data class OnboardDelightResponse(
  @Json(name = "airline") val airline: String?,
  @Json(name = "pdfMenu") val pdfMenu: Map<String, ServerResourceResponse>?,
  @Json(name = "teaserImage") val teaserImage: ServerResourceResponse?,
  @Json(name = "onlineMenuUrl") val onlineMenuUrl: String?
)

package com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The meal preorder of a bound: where to order and, when sent, the kind of preselection.
 */
@JsonClass(generateAdapter = true)
public data class CateringPreorderResponse(
  @Json(name = "url") val url: String,
  @Json(name = "type") val type: String?
)

package com.ixlelia.lhgroupapp.core.api.booking.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The deep link to open: its URL, whether it opens inside the app, and an optional body to post
 * to it. Without the flags the link opens inside the app with a plain load.
 */
@JsonClass(generateAdapter = true)
public data class DradeMexResponse(
  @Json(name = "url") val url: String,
  @Json(name = "openInternal") val openInternal: Boolean = true,
  @Json(name = "postBody") val postBody: String? = null
)

/*
 * Moshi model holding one required "session_exists" flag; having no default, a missing key makes
 * parsing fail.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerSessionExistsResponse(
  @Json(name = "session_exists")
  val sessionExists: Boolean,
)

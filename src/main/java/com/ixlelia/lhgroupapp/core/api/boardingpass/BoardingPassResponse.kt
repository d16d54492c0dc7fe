/*
 * Holds the boarding-pass list that the JSON carries under the key metadata.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BoardingPassResponse(
  @Json(name = "metadata") val boardingPasses: List<BoardingPassData>
)

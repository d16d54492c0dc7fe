/*
 * Holds headline text, plus an icon URL that defaults to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class HeadlineSduiResponse2(
  @Json(name = "text") val text: String,
  @Json(name = "iconURL") val iconURL: String? = null,
)

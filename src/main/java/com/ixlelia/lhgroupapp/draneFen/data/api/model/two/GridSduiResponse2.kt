/*
 * Describes a grid item whose cells must be box links, with its column count supplied as a string
 * and optional accessibility data.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class GridSduiResponse2(
  @Json(name = "type") @Transient override val type: String = "grid",
  @Json(name = "columns") val columns: String,
  @Json(name = "items") val items: List<BoxLinkSduiResponse2>,
  @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2

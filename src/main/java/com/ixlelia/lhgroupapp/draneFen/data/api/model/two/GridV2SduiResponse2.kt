/*
 * Describes a grid item holding any item type, so grids can nest, with column counts coming from
 * responsiveColumns rather than one fixed string.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class GridV2SduiResponse2(
  @Json(name = "type") @Transient override val type: String = "grid_V2",
  @Json(name = "items") val items: List<ItemSduiResponse2>,
  @Json(name = "responsiveColumns") val responsiveColumns: ResponsiveColumnsSduiResponse2,
  @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2

/*
 * Describes a grid item decoded from JSON: column settings plus child items, which can include
 * further grids because this class is itself an item.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.ResponsiveColumnsSduiResponse2
import com.squareup.moshi.Json
import kotlin.jvm.Transient

/**
 * Moshi skips the transient type field, so it always keeps the default "grid_V2".
 */
data class GridV2DraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "grid_V2",
    @Json(name = "responsiveColumns") val responsiveColumns: ResponsiveColumnsSduiResponse2,
    @Json(name = "items") val items: List<ItemDraneFenComponentResponse>,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse

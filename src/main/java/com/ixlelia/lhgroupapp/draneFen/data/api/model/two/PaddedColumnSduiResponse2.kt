/*
 * Holds a column of items that can have padding. Being transient, type keeps its default;
 * accessibility and padding are null when left out.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class PaddedColumnSduiResponse2(
    @Transient @Json(name = "type") override val type: String = "paddedColumn",
    @Json(name = "items") val items: List<ItemSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "padding") val padding: PaddingSduiResponse2? = null
) : ItemSduiResponse2

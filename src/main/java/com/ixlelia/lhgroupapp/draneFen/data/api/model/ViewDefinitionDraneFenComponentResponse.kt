package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * A view of items with its title and type (as two/ViewDefinitionSduiResponse2).
 */
data class ViewDefinitionDraneFenComponentResponse(
    @Json(name = "items") val items: List<ItemDraneFenComponentResponse>,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: ViewTypeDraneFenComponentResponse,
)

/*
 * Moshi-mapped second variant of the expandable content component, whose teasers use the V2 teaser
 * response type; text and teasers default to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

public data class ExpandableContentV2DraneFenComponentResponse(
    @Json(name = "headline")
    val headline: HeadlineDraneFenComponentResponse,
    @Json(name = "contentText")
    val contentText: String? = null,
    @Json(name = "textTeasers")
    val textTeasers: List<TalleNexV2DraneFenComponentResponse>? = null,
)

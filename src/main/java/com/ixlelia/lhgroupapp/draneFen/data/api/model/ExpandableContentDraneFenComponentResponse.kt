/*
 * Moshi-mapped expandable content component with a required headline; body text and teaser list
 * are optional and default to null when missing.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
public data class ExpandableContentDraneFenComponentResponse(
    @Json(name = "headline")
    val headline: HeadlineDraneFenComponentResponse,
    @Json(name = "contentText")
    val contentText: String? = null,
    @Json(name = "textTeasers")
    val textTeasers: List<TalleNexDraneFenComponentResponse>? = null,
)

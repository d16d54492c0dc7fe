/*
 * Describes a collapsible section with a required headline and optional body text and teaser list,
 * each null when absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class ExpandableContentSduiResponse2(
    @Json(name = "headline")
    val headline: HeadlineSduiResponse2,

    @Json(name = "contentText")
    val contentText: String? = null,

    @Json(name = "textTeasers")
    val textTeasers: List<TalleNexSduiResponse2>? = null
)

/*
 * Same shape as ExpandableContentSduiResponse2, except that the teasers are
 * TalleNexV2SduiResponse2 items; only the headline is required.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class ExpandableContentV2SduiResponse2(
    @Json(name = "headline")
    val headline: HeadlineSduiResponse2,

    @Json(name = "contentText")
    val contentText: String? = null,

    @Json(name = "textTeasers")
    val textTeasers: List<TalleNexV2SduiResponse2>? = null
)

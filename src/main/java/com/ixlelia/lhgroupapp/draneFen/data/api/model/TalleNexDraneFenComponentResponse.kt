/*
 * Moshi-mapped component holding a text label, an icon URL and an action, all three declared
 * non-null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import scope.Flagged

@Flagged
data class TalleNexDraneFenComponentResponse(
    @Json(name = "text") val text: String,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "action") val action: ActionDraneFenComponentResponse
)

/*
 * Holds a headline's text and an optional icon URL.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class HeadlineDraneFenComponentResponse(
    @Json(name = "text") val text: String,
    @Json(name = "iconURL") val iconURL: String? = null
)

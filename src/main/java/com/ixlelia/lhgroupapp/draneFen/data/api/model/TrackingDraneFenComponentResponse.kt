/*
 * Moshi model of a tracking event with four required string fields and an optional
 * string-to-string metadata map that defaults to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class TrackingDraneFenComponentResponse(
    @Json(name = "key") val key: String,
    @Json(name = "category") val category: String,
    @Json(name = "label") val label: String,
    @Json(name = "action") val action: String,
    @Json(name = "metadata") val metadata: Map<String, String>? = null
)

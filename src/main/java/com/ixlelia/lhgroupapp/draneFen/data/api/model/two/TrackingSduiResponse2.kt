/*
 * Moshi model of a tracking event made of four required strings: action, category, key and label.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class TrackingSduiResponse2(
    @Json(name = "action") val action: String,
    @Json(name = "category") val category: String,
    @Json(name = "key") val key: String,
    @Json(name = "label") val label: String
)

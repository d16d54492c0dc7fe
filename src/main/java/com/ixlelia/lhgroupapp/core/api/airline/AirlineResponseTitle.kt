/*
 * Moshi model for an airline title, holding only its required EN text.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirlineResponseTitle(
    @Json(name = "EN")
    val EN: String
)

/*
 * Holds a caption with a current and a maximum integer, and implements no shared component
 * interface.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class DiagramDraneFenComponentResponse(
    @Json(name = "caption")
    val caption: String,

    @Json(name = "currentValue")
    val currentValue: Int,

    @Json(name = "maxValue")
    val maxValue: Int,
)

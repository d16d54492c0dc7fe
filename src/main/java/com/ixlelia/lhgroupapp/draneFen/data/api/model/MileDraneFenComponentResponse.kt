/*
 * Pairs a caption with an integer mile count; neither field has a default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class MileDraneFenComponentResponse(
    /** Caption */
    @Json(name = "caption")
    val caption: String,

    /** Mile count */
    @Json(name = "value")
    val value: Int,
)

/*
 * Pairs a caption with an integer value; neither has a default, so both must be present.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class MileSduiResponse2(
    @Json(name = "caption") val caption: String,
    @Json(name = "value") val value: Int
)

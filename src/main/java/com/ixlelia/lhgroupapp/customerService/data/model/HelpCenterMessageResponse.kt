package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An eligibility message; type and result arrive as enum names and unknown ones map to NONE.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterMessageResponse(
    @Json(name = "type") val type: String? = null,
    @Json(name = "code") val code: String,
    @Json(name = "result") val result: String? = null,
    @Json(name = "message") val message: String? = null,
)

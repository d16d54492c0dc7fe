package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One link of a help center option. method, websiteCategory and paramType arrive as enum names and
 * are matched by the mappers, unknown ones becoming NONE.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterOptionLinkResponse(
    @Json(name = "url") val url: String? = null,
    @Json(name = "method") val method: String? = null,
    @Json(name = "websiteCategory") val websiteCategory: String? = null,
    @Json(name = "paramType") val paramType: String? = null,
)

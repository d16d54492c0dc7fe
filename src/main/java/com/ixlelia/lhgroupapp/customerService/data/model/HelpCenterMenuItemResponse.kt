package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One menu entry; entries nest through children. A missing requiresReload counts as false.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterMenuItemResponse(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "titleEn") val titleEn: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "tags") val tags: Set<String>? = null,
    @Json(name = "requiresReload") val requiresReload: Boolean = false,
    @Json(name = "options") val options: List<HelpCenterOptionResponse>? = null,
    @Json(name = "children") val children: List<HelpCenterMenuItemResponse>? = null,
)
